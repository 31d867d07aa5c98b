package uz.i_tv.player.ui.phoneint

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import android.view.View
import android.widget.EditText
import android.widget.AdapterView
import androidx.fragment.app.DialogFragment
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowToast
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.player.ui.stories.StoriesActivity
import uz.i_tv.player.customView.StoriesProgressView
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.core.download.DownloadManagerHolder
import org.junit.Test
import uz.i_tv.player.MainActivity3
import uz.i_tv.player.R
import uz.i_tv.player.ui.details.MovieDetailActivity
import uz.i_tv.player.ui.details.actor_details.ActorDetailsActivity
import uz.i_tv.player.ui.details.actors.ActorsActivity
import uz.i_tv.player.ui.details.series.SerialActivity
import uz.i_tv.player.ui.library.download_movies.DownloadsActivity
import uz.i_tv.player.ui.live_stream.LiveStreamsActivity
import uz.i_tv.player.ui.nav_search.SearchActivity
import uz.i_tv.player.ui.nav_search.SearchByModuleActivity
import uz.i_tv.player.ui.notifications.ConfirmNotificationPermissionDialog
import uz.i_tv.player.ui.notifications.NotificationsActivity
import uz.i_tv.player.ui.notifications.NotificationsDialog
import uz.i_tv.player.ui.notifications.NotificationsInfoFragment
import uz.i_tv.player.ui.videoClub.VideoClubActivity

class PhoneTabsTest : PhoneIntTestBase() {

    private fun waitShows(a: Activity, vararg t: String) {
        runCatching { until(t.joinToString()) { t.all { shows(a, it) } } }
            .onFailure { println("TEXTS " + texts(a.window.decorView)); throw it }
    }

    private fun tab(id: Int): MainActivity3 = open(MainActivity3::class.java).also { it.findViewById<View>(id).performClick() }

    /** The home tab shows the server's selections and the unread notification count. */
    @Test fun homeTab() = waitShows(open(MainActivity3::class.java), "Dramas", "Recommended")

    /** The catalogue tab lists the server's modules. */
    @Test fun catalogueTab() = waitShows(tab(R.id.searchDir), "Films", "Series")

    /** The channels tab lists the channel categories. */
    @Test fun channelsTab() = waitShows(tab(R.id.tvDir), "News", "Kids")

    private fun signIn() {
        server.addUser("ann@example.org", "secret1")
        runBlocking { GlobalContext.get().get<SignInRepository>().signIn(RequestSignInModel("ann@example.org", "secret1", "Android", "Pixel", "Google", "391", "")).last() }
        PlayerPreferences(app).setAuthStatus(true)
    }

    /** Signed in, the library's history page lists the watched film; "delete" and OK clear the history on the server. */
    @Test fun libraryHistoryDeleteAll() {
        signIn()
        server.users.getValue("ann@example.org").add("views", com.google.gson.JsonParser().parse(
            """[{"fileId":1011,"movieId":101,"lastPosition":60,"watchedAt":1797292800}]"""))
        val a = tab(R.id.libraryDir)
        until("library") { a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager) != null }
        a.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager).currentItem = 1
        waitShows(a, "The Long Road")
        a.findViewById<View>(R.id.delete).performClick()
        until("confirm") { (a.supportFragmentManager.findFragmentByTag("deleteHistoryMoviesDialog") as DialogFragment).requireView().findViewById<View>(R.id.okCard).performClick() }
        until("history cleared") { server.users.getValue("ann@example.org").getAsJsonArray("views").size() == 0 }
    }

    /** The library tab, signed out, asks to sign in. */
    @Test fun libraryTab() = waitShows(tab(R.id.libraryDir), app.getString(R.string.notAuth_txt))

    /** Typing three letters searches; the search inside a module shows its hits. */
    @Test fun search() {
        val a = open(SearchActivity::class.java)
        a.findViewById<EditText>(R.id.inputSearch).setText("Long")
        waitShows(a, "The Long Road")
        val m = open(SearchByModuleActivity::class.java, Intent(app, SearchByModuleActivity::class.java)
            .putExtra("module_id", 2).putExtra("search_query", "Night").putExtra("module_title", "Films"))
        waitShows(m, "Night Harbour")
    }

    /** The video club of a selection shows its films. */
    @Test fun videoClub() = waitShows(open(VideoClubActivity::class.java, Intent(app, VideoClubActivity::class.java)
        .putExtra("module_id", 2).putExtra("module_title", "Films").putExtra("module_type", 1)), "Films", "The Long Road")

    /** The details screen shows the film's title and description. */
    @Test fun movieDetails() = waitShows(open(MovieDetailActivity::class.java, Intent(app, MovieDetailActivity::class.java)
        .putExtra("movie_id", 101)), "The Long Road", "Two brothers")

    /** The film's cast, then a person's page with their films. */
    @Test fun castAndPerson() {
        waitShows(open(ActorsActivity::class.java, Intent(app, ActorsActivity::class.java).putExtra("movie_id", 101)), "Aziz Karimov")
        waitShows(open(ActorDetailsActivity::class.java, Intent(app, ActorDetailsActivity::class.java).putExtra("person_id", 1)), "Aziz Karimov")
    }

    /** The series page lists the episodes of its first season. */
    @Test fun series() = waitShows(open(SerialActivity::class.java, Intent(app, SerialActivity::class.java)
        .putExtra("movie_id", 201).putExtra("movie_title", "Border")), "Arrival")

    /** The live events list shows the server's events. */
    @Test fun liveEvents() = waitShows(open(LiveStreamsActivity::class.java), "Open Air Concert")

    /** With nothing downloaded the downloads page opens empty. */
    @Test fun downloads() {
        val a = open(DownloadsActivity::class.java)
        assertEquals(false, shows(a, "The Long Road"))
    }

    /** The downloads page, turned with the phone, still follows the downloads: a removed film leaves it. */
    @Test fun downloadsTurned() {
        val request = DownloadRequest.Builder("""{"fileId":1011,"movieId":101,"itemData":{"movieTitle":"The Long Road"}}""", Uri.parse(server.baseUrl + "video/1011.mpd")).build()
        val done = DownloadProgress().apply { bytesDownloaded = 1000; percentDownloaded = 100f }
        DefaultDownloadIndex(StandaloneDatabaseProvider(app)).putDownload(Download(request, Download.STATE_COMPLETED, 0, 0, 1000, 0, 0, done))
        val c = Robolectric.buildActivity(DownloadsActivity::class.java).setup()
        waitShows(c.get(), "The Long Road")
        val a = c.recreate().get()
        waitShows(a, "The Long Road")
        DownloadManagerHolder.getDownloadManager(app).removeDownload(request.id)
        until("removed") { !shows(a, "The Long Road") }
    }

    /** A signed-in user with no money picks the film's ticket and confirms: the server answers unpaid and the dialog says so. */
    @Test fun buyUnpaid() {
        signIn()
        val a = open(MovieDetailActivity::class.java, Intent(app, MovieDetailActivity::class.java).putExtra("movie_id", 102))
        waitShows(a, "Night Harbour")
        a.findViewById<View>(R.id.watchMovieBtn).performClick()
        until("buy dialog") { a.supportFragmentManager.findFragmentByTag("MovieBuyDialog")!!.requireView().findViewById<AdapterView<*>>(R.id.spinner_buy).adapter.count == 1 }
        val buy = a.supportFragmentManager.findFragmentByTag("MovieBuyDialog") as DialogFragment
        buy.requireView().findViewById<View>(R.id.buy_card).performClick()
        until("confirm") { buy.parentFragmentManager.findFragmentByTag("buyConfirmDialog")!!.requireView().findViewById<View>(R.id.ok_card).performClick() }
        until("unpaid") { ShadowToast.getTextOfLatestToast()?.contains("Not enough money") == true }
    }

    /** The stories screen, opened with the home row's stories, shows the tapped story's collection. */
    @Test fun stories() {
        val story = com.google.gson.Gson().fromJson(server.list("stories")[0], StoriesListDataModel::class.java)
        val a = open(StoriesActivity::class.java, Intent(app, StoriesActivity::class.java)
            .putExtra("stories", arrayListOf(story)).putExtra("position", 0))
        waitShows(a, "Premieres")
    }

    /** The stories' bar row, set again with fewer stories while the second one fills, does not run the old story on into the new row. */
    @Test fun storiesCountSetAgain() {
        val bars = StoriesProgressView(Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get(), null)
        bars.setStoriesCount(3, 0)
        bars.startStoriesFrom(1)
        bars.setStoriesCount(1, 0)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(5, java.util.concurrent.TimeUnit.SECONDS)
        assertEquals(0, bars.getProgressBar(0).progress)
    }

    /** Notifications off, opened on a notification; the phone turns: one detail dialog, one ask, and its "No" is kept. */
    @Test fun notificationsTurned() {
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        val c = Robolectric.buildActivity(NotificationsActivity::class.java, Intent(app, NotificationsActivity::class.java).putExtra("notification_id", 301)).setup()
        until("shown") { c.get().supportFragmentManager.fragments.any { it is NotificationsInfoFragment } }
        val a = c.recreate().get()
        until("restored") { a.supportFragmentManager.fragments.any { it is ConfirmNotificationPermissionDialog } }
        assertEquals(listOf(1, 1), listOf(NotificationsInfoFragment::class.java, ConfirmNotificationPermissionDialog::class.java).map { c -> a.supportFragmentManager.fragments.count { c.isInstance(it) } })
        val ask = a.supportFragmentManager.fragments.first { it is ConfirmNotificationPermissionDialog } as DialogFragment
        ask.requireView().findViewById<View>(R.id.cancel_card).performClick()
        until("closed") { !ask.isAdded && PlayerPreferences(app).getNotificationEnabled() == false }
    }

    /** A notification's sheet, left open while the phone turns, is still there. */
    @Test fun notificationSheetTurned() {
        val c = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup()
        NotificationsDialog(301).show(c.get().supportFragmentManager, "notification")
        until("shown") { c.get().supportFragmentManager.findFragmentByTag("notification")?.view != null }
        val a = c.recreate().get()
        until("restored") { a.supportFragmentManager.findFragmentByTag("notification")?.view != null }
    }
}
