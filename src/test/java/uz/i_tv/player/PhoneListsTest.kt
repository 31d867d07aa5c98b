/*
 * Drives the phone build through an AppStart made with tv off, under Robolectric with native
 * graphics. Each test first edits the stub server's JSON data or user records, then taps from the
 * launcher into a list screen and asserts on the rows that list lays out. All tests share the
 * `start` field, which is built fresh for each test instance with an FCM token already stored in
 * prefs and is stopped after every test. The `rows` helper is the common measure: it frames the
 * list's root view and keeps only shown children that have a height, so counts match what is on
 * screen rather than the adapter's size. The download tests also feed each started-service intent
 * to a Robolectric-built download service, because the runner does not start services by itself.
 */
package uz.i_tv.player

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.i_tv.core.download.MyDownloadService
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.obj

/** Phone lists that draw their items and act on a tap, each reached from the launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneListsTest {
    /**
     * The token is stored while the field is built, so every test in this class starts with it
     * already in prefs, before any screen opens.
     */
    private val start = AppStart(tv = false).apply { prefs.setFcmToken("device-fcm-token") }

    /**
     * JUnit makes a new instance for each test, so each test has its own AppStart, and this hook
     * stops it afterwards.
     */
    @After fun stop() = start.stop()

    /** Rows a list shows, laid out as on screen. */
    private fun rows(rv: RecyclerView): List<View> { AppStart.frame(rv.rootView); return (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.isShown && it.height > 0 } }

    /** The TV channel player lists the channels under the picture; a tap on another switches to it. */
    @Test fun tvPlayerChannelList() {
        val channels = start.server.data.getAsJsonArray("channels")
        // Each extra channel is a deep copy of the first, so setting its id, title and quality
        // label leaves channels[0] as it was. Ids 31 and 32 add two channels.
        for ((id, quality) in listOf(31 to "fhd", 32 to "uhd")) channels.add(channels[0].deepCopy().asJsonObject.apply {
            addProperty("channelId", id); addProperty("channelTitle", "Sport $id"); getAsJsonObject("params").addProperty("qualityLabel", quality)
        })
        val home = start.phoneHome()
        start.click(home.findViewById<View>(R.id.tvDir))
        start.click(home, "FHD")
        val player = start.openStarted("player.tv.TVPlayerActivity")
        val list = player.findViewById<RecyclerView>(R.id.channels_rv)
        // The player opens on its guide, which is shot first. The toggle then shows the channel
        // list that the later asserts read.
        start.shot(player, "tv-player-guide")
        start.click(player.findViewById<View>(R.id.open_close_epg_img))
        start.shot(player, "tv-player")
        // Four rows with the two added copies means the list also shows two channels from the
        // data.
        assertEquals(4, rows(list).size)
        // After the tap on the last row, rows is called again, so the asserts read the views as
        // laid out after the selection changed.
        start.click(rows(list)[3])
        assertEquals(View.VISIBLE, rows(list)[3].findViewById<View>(R.id.is_selected_img).visibility)
        assertEquals(View.GONE, rows(list)[2].findViewById<View>(R.id.is_selected_img).visibility)
    }

    /** The buy dialog lists the files the user bought; a tap plays that file. */
    @Test fun buyDialogPurchasedFiles() {
        val home = start.phoneHome()
        start.signIn()
        val bought = start.server.users.getValue("ann@example.org").arr("purchases")
        // Both purchases are of film 102, with files 1021 (4K) and 1022 (HD), added after sign-in
        // to the signed-in user's record.
        for ((file, quality) in listOf(1021 to "4K", 1022 to "HD")) bought.add(obj("movieId" to 102, "fileId" to file, "quality" to quality))
        home.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 500) // a swipe up to the "Recommended" row
        start.click(home, "Night Harbour")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        start.click(details.findViewById<View>(R.id.watchMovieBtn))
        // The cast fails the test if no fragment has this tag.
        val dialog = details.supportFragmentManager.findFragmentByTag("MovieBuyDialog") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.filesRV)
        // A dialog draws in its own window, so the shot takes that window's decor view rather than
        // the activity's.
        start.shot(dialog.requireDialog().window!!.decorView, "buy-dialog")
        assertEquals(2, rows(list).size)
        // The second row is tapped, and the assert below expects file 1021, the first one added.
        // So the list does not show files in the order they were added.
        start.click(rows(list)[1])
        // The default of 0 makes a missing extra fail the assert rather than throw.
        assertEquals(1021, start.started("player.players.MoviePlayerActivity").getIntExtra("file_id", 0))
    }

    /** Runs the download commands the app sent, as the system starts the download service. */
    private val service by lazy { Robolectric.buildService(MyDownloadService::class.java).create() }
    private fun runDownloadService() {
        // Each call to nextStartedService takes one queued intent, and a null ends the function
        // through the elvis return. Each intent goes to the one lazily built service with flags 0
        // and start id 1, so that service's state carries from one call to the next.
        while (true) service.withIntent(shadowOf(start.app).nextStartedService ?: return).startCommand(0, 1)
    }

    /** Taps a quality in the details' download menu. */
    private fun download(details: Activity, quality: String) {
        start.click(details.findViewById<View>(R.id.downloadContainer))
        // The quality label is looked up inside the latest popup's content, and single fails if
        // there are no matches or more than one.
        start.click(start.find(shadowOf(start.app).latestPopupWindow.contentView, quality).single())
        // The service is drained right after the tap, so the command the tap queued reaches the
        // download service before the wait.
        runDownloadService(); start.waitFor(500)
    }

    /** Two files the details' menu downloads are listed; Pause stops one, which the list then shows with its size. */
    @Test fun downloadsList() {
        val files = start.server.data.getAsJsonArray("movieFiles")
        // File 1012 copies file 1011 with a 4K label and its own relative video URL.
        files.add(files.first { it.asJsonObject["fileId"].asInt == 1011 }.deepCopy().asJsonObject.apply { addProperty("fileId", 1012); addProperty("qualityLabel", "4K"); getAsJsonObject("files").addProperty("videoUrl", "video/1012.mpd") })
        val home = start.phoneHome()
        start.signIn()
        start.click(home, "The Long Road")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        download(details, "HD")
        download(details, "4K")
        // HD is chosen a second time, and the two-row assert below shows that a repeated quality
        // adds no row.
        download(details, "HD")
        val downloads = start.openStarted("ui.library.download_movies.DownloadsActivity")
        val list = downloads.findViewById<RecyclerView>(R.id.rv)
        assertEquals(2, rows(list).size)
        // The stored request's URI is the server's base URL plus the file's relative path. A
        // missing download turns into the text "null" and fails the assert.
        assertEquals(start.server.baseUrl + "video/1012.mpd", uz.i_tv.core.download.DownloadManagerHolder.getDownloadTracker(start.app).getDownloadByFileId(1012)?.request?.uri.toString())
        start.click(rows(list)[0].findViewById<View>(R.id.pauseDownload))
        // Pausing sends a command to the download service, so the queue is drained again before
        // the list is read.
        runDownloadService(); start.waitFor(1000)
        start.shot(downloads, "downloads")
        assertEquals(View.VISIBLE, rows(list)[0].findViewById<View>(R.id.playDownload).visibility)
        // Both rows carry the same title because both files belong to the one film.
        assertEquals(listOf("The Long Road", "The Long Road"), rows(list).map { it.findViewById<TextView>(R.id.movieName).text.toString() })
    }

    /** The library's favourites, history and purchased pages each list the user's two films; a tap opens the film. */
    @Test fun libraryLists() {
        val home = start.phoneHome()
        start.signIn()
        val user = start.server.users.getValue("ann@example.org")
        for (id in listOf(101, 102)) {
            // The file ids follow id * 10 + 1, so film 101 gets file 1011 and film 102 gets file
            // 1021. The same pairs are used for the purchases and the views.
            user.arr("favourites").add(id); user.arr("purchases").add(obj("movieId" to id, "fileId" to id * 10 + 1))
            user.arr("views").add(obj("fileId" to id * 10 + 1, "movieId" to id, "lastPosition" to 60, "watchedAt" to 1797292800))
        }
        start.click(home.findViewById<View>(R.id.libraryDir))
        val pager = home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // Pages 0, 1 and 2 are selected in turn. Each page's list is found through the adapter's
        // fragment for that page, because every page has its own libraryRV.
        val counts = (0..2).map { page ->
            pager.currentItem = page; start.waitFor(1000)
            start.shot(home, "library-$page")
            rows((pager.adapter as uz.i_tv.player.ui.library.LibraryViewPagerAdapter).getFragment(page).requireView().findViewById(R.id.libraryRV)).size
        }
        assertEquals(listOf(2, 3, 2), counts) // the history heads its rows with their day
        // Page 0 is selected again so that the tap on the title reaches the first page's row.
        pager.currentItem = 0; start.waitFor(500)
        start.click(home, "Night Harbour")
        assertEquals(102, start.started("ui.details.MovieDetailActivity").getIntExtra("movie_id", 0))
    }

    /**
     * Finds a dialog fragment by tag and returns its window's decor view, because dialog content
     * is not in the activity's view tree.
     */
    private fun dialog(a: FragmentActivity, tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog().window!!.decorView

    /**
     * Titles of the grid's shown rows, in their on-screen order.
     */
    private fun titles(a: Activity) = rows(a.findViewById(R.id.rvContentMovies)).map { it.findViewById<TextView>(R.id.movieTitle).text.toString() }

    /** The Films grid shows the module's films; choosing Thriller and France and Apply reloads it with the French thrillers. */
    @Test fun videoClubFilter() {
        val movies = start.server.data.getAsJsonArray("movies")
        // The copies keep every field of movies[1] other than id and title. The final assert
        // expects both of them among the filtered films.
        for ((id, title) in listOf(104 to "Cold Trail", 105 to "Dark Water")) movies.add(movies[1].deepCopy().asJsonObject.apply { addProperty("movieId", id); addProperty("movieTitle", title) })
        val home = start.phoneHome()
        start.click(home.findViewById<View>(R.id.searchDir))
        start.click(home, "Films")
        val club = start.openStarted("ui.videoClub.VideoClubActivity")
        assertEquals(listOf("The Long Road", "Night Harbour", "Summer Kids", "Cold Trail", "Dark Water"), titles(club))
        start.click(club.findViewById<View>(R.id.filter_btn))
        for ((layout, tag, choice) in listOf(Triple(R.id.genresLayout, "GenresDialog", "Thriller"), Triple(R.id.countriesLayout, "CountriesDialog", "France"))) {
            start.click(dialog(club, "FilterDialog").findViewById<View>(layout))
            // Starting from the matched label, the walk climbs parents up to the view whose parent
            // is a RecyclerView, that is the item row, so the tap goes to the row rather than the
            // text.
            start.click(generateSequence(start.find(dialog(club, tag), choice).single()) { it.parent as? View }.first { it.parent is RecyclerView })
            // Each sub-dialog's apply card confirms its choice before the loop opens the next
            // filter layout.
            start.click(dialog(club, tag).findViewById<View>(R.id.applyCard))
        }
        // Only the filter dialog's own Apply reloads the grid. The wait lets the reload arrive
        // before the titles are read.
        start.click(dialog(club, "FilterDialog").findViewById<View>(R.id.apply))
        start.waitFor(1000)
        start.shot(club, "video-club")
        assertEquals(listOf("Night Harbour", "Cold Trail", "Dark Water"), titles(club))
    }

    /** The cast screen's tabs carry their groups' titles; the actors' page lists them and a tap opens the person. */
    @Test fun castTabs() {
        // The two people are added to the first cast group whose type is "actors", each with an
        // image path.
        val actors = start.server.list("cast").first { it["peopleType"].asString == "actors" }.getAsJsonArray("people")
        for ((id, name) in listOf(31 to "Nodira Alieva", 32 to "Timur Rakhimov")) actors.add(obj("personId" to id, "personName" to name, "files" to obj("imageUrl" to "person/$id.png")))
        val home = start.phoneHome()
        start.click(home, "The Long Road")
        start.click(start.openStarted("ui.details.MovieDetailActivity").findViewById<View>(R.id.actorsD))
        val cast = start.openStarted("ui.details.actors.ActorsActivity")
        start.shot(cast, "cast")
        val tabs = cast.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        // The !! fails the test if a tab index has no tab.
        assertEquals(listOf("Actors", "Directors"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        start.click(cast, "Timur Rakhimov")
        assertEquals(32, start.started("ui.details.actor_details.ActorDetailsActivity").getIntExtra("person_id", 0))
    }
}
