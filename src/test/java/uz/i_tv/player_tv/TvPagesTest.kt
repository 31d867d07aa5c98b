/*
 * Robolectric tests in a television configuration. They open single screens or fragments directly
 * (video club, catalogue menu, live events, library, search) against the base class's stub server.
 * They press views with OK and arrows, then check list counts, started intents and what changed on
 * the server. @Before registers a user with a device session and marks the app signed in; two
 * tests undo that to act as a guest. idle() and settle() flush pending work, and settle() also
 * moves the main looper's clock so delayed steps fire. The counts asserted rest on the stub's own
 * movies, modules and streams plus what each test adds.
 */
package uz.i_tv.player_tv

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.speech.SpeechRecognizer
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.leanback.widget.VerticalGridView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.ShadowToast
import uz.i_tv.core_tv.model.content.RequestContentFilterModel
import uz.i_tv.media_player_tv.uiTV.players.LiveStreamPlayerTVActivity
import uz.i_tv.player_tv.ui.auth.AuthActivity
import uz.i_tv.player_tv.ui.content.MovieDetailsActivity
import uz.i_tv.player_tv.ui.page_catalogue.CataloguePage
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveDetailScreen
import uz.i_tv.player_tv.ui.page_catalogue.live.LiveStreamsActivity
import uz.i_tv.player_tv.ui.page_library.LibraryActivity
import uz.i_tv.player_tv.ui.page_search.MovieCategoryAdapter
import uz.i_tv.player_tv.ui.page_search.SearchPage
import uz.i_tv.player_tv.ui.video_club.VideoClubScreen
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.int
import uz.i_tv.stub.StubServer.Companion.obj
import java.time.Duration

/** Video club with filters, live events, search, library, opened as the TV app opens them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvPagesTest : TvScreensTestBase() {
    private val email = "viewer@example.com"
    /**
     * A getter, so each use fetches the current test's application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun signedIn() {
        // Runs before each test, so every test starts signed in unless it clears the sessions and
        // the auth flag itself.
        server.addUser(email, "secret123", "Viewer")
        server.sessions["tv-device"] = obj("email" to email, "token" to "tk", "devType" to "Android TV")
        prefs.isAuthenticated = true
        prefs.loginKey = email
        // Out of touch mode, requestFocus and D-pad events act as on a remote.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
    }

    /** Runs the screens' delayed steps (menu animations, debounced page swaps) and the network answers. */
    private fun settle(ms: Long) { idle(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); idle() }

    /** D-pad OK on one view, as the remote sends it to the focused view. */
    private fun View.ok() {
        requestFocus()
        // A full down/up pair is sent, because a view performs its click on DPAD_CENTER key up.
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
        dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER))
        // idle() lets the click's posted work and any fragment transactions it starts run.
        idle()
    }

    /** A D-pad arrow as the window delivers it: to the focused view, and where nothing takes it, focus moves that way. */
    private fun android.app.Activity.dpad(code: Int, direction: Int) {
        val focused = window.decorView.findFocus()
        val taken = focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        // focusSearch returns null at an edge, in which case focus stays where it was.
        if (!taken) focused.focusSearch(direction)?.requestFocus()
        idle(2)
    }

    /**
     * Appends a free movie in module 2, category 1; only the id, genre and title vary.
     */
    private fun movie(id: Int, genre: Int, title: String) = server.data.getAsJsonArray("movies").add(JsonParser().parse(
        """{"movieId":$id,"moduleId":2,"movieTitle":"$title","categoryId":1,"genreId":$genre,"files":{"posterUrl":"p.png"},"params":{},"paymentParams":{"paymentType":"free"}}"""))

    @Test
    fun videoClubFilteredByGenre() {
        // Film 301 with genre 2 joins the module 2, category 1 films, giving the grid four entries
        // and the genre filter two.
        movie(301, 2, "Dark Water")
        val bundle = Bundle().apply {
            putString("module_title", "Films"); putInt("module_id", 2); putInt("selection_id", -1); putInt("module_type", 1)
            // An empty RequestContentFilterModel starts the screen unfiltered.
            putSerializable("filter", RequestContentFilterModel())
        }
        val intent = Intent(app, VideoClubScreen::class.java).putExtra("bundle", bundle)
        val screen = Robolectric.buildActivity(VideoClubScreen::class.java, intent).setup().get().also { idle() }
        val grid = screen.findViewById<VerticalGridView>(R.id.moviesRv)
        assertEquals(4, grid.adapter!!.itemCount) // module 2, category 1: 101, 102, 103, 301
        screen.findViewById<View>(R.id.filter).ok()
        val filter = screen.supportFragmentManager.findFragmentByTag("FilterDialog")!!
        filter.requireView().findViewById<View>(R.id.genreView).ok()
        // GenresDialog is in the filter dialog's child fragment manager, not the activity's.
        val genres = filter.childFragmentManager.findFragmentByTag("GenresDialog")!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.grid)
        genres.getChildAt(1).ok() // Thriller (genre 2)
        filter.requireView().findViewById<View>(R.id.applyFilterButton).ok()
        // Lets the filtered request answer and the grid update before it is counted.
        settle(100)
        assertEquals(2, grid.adapter!!.itemCount) // 102 and 301
        // The first child is film 102, so OK on it is expected to start MovieDetailsActivity with
        // movie_id 102.
        grid.getChildAt(0).ok()
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(MovieDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(102, details.getIntExtra("movie_id", 0))
    }

    @Test
    fun catalogueMenuShowsEachModulesFilms() {
        // A plain AppCompatActivity hosts CataloguePage in android.R.id.content, so the page runs
        // without the app's own host screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow adds the page at once, so its views exist before settle starts.
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, CataloguePage()).commitNow()
        settle(600)
        val menu = host.findViewById<android.widget.RadioGroup>(R.id.menuRG)
        // The expected count comes from the stub's list, so it follows whatever modules the stub
        // holds, less module 1.
        assertEquals(server.list("modules").count { it.int("moduleId") != 1 }, menu.childCount) // live TV (1, 1) gets no button
        fun films() = host.findViewById<VerticalGridView>(R.id.moviesRv).adapter!!.itemCount
        assertEquals(3, films()) // Films: 101, 102, 103
        // Focus starts on the first menu button. DOWN moves to the second, which switches the grid
        // to that module's films after a delay, hence settle(600).
        menu.getChildAt(0).requestFocus()
        host.dpad(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN)
        settle(600)
        assertEquals(1, films()) // Series: 201
    }

    @Test
    fun liveEventTicketIsNotPaidFor() {
        // Stream 43 is paid: isFree and isPurchased are false, and its price is 5000 UZS.
        server.data.getAsJsonArray("liveStreams").add(JsonParser().parse(
            """{"streamId":43,"moduleId":6,"streamName":"Jazz Night","streamDescription":"On now.","streamStarts":1,"streamPrice":5000,"streamCurrency":"UZS","files":{},"params":{"isFree":false,"isPurchased":false}}"""))
        val list = Robolectric.buildActivity(LiveStreamsActivity::class.java, Intent(app, LiveStreamsActivity::class.java)).setup().get().also { idle() }
        val grid = list.findViewById<VerticalGridView>(R.id.liveRV)
        assertEquals(server.list("liveStreams").size, grid.adapter!!.itemCount)
        // Child 2 is expected to be stream 43, as the extra check below shows.
        grid.getChildAt(2).ok()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(LiveDetailScreen::class.java.name, opened.component!!.className)
        assertEquals(43, opened.getIntExtra("live_stream_id", 0))
        val detail = Robolectric.buildActivity(LiveDetailScreen::class.java, opened).setup().get().also { idle() }
        detail.findViewById<View>(R.id.actionButton).ok()
        val buy = detail.supportFragmentManager.findFragmentByTag("BuyStreamDialog")!!.also { idle() }
        // After the short buy button, the user's streams stay empty and a toast is shown.
        buy.requireView().findViewById<View>(R.id.buyTvShortBtn).ok()
        assertEquals(0, server.users.getValue(email).arr("streams").size())
        assertNotNull(ShadowToast.getLatestToast())
    }

    @Test
    fun freeLiveEventPlays() {
        server.data.getAsJsonArray("liveStreams").add(JsonParser().parse(
            """{"streamId":44,"moduleId":6,"streamName":"Free Gig","streamStarts":1,"files":{},"params":{"isFree":true,"isPurchased":false}}"""))
        // The user gets subscription 1, and the stream is free; OK is then expected to start the
        // live player with stream_id 44.
        server.users.getValue(email).arr("subscriptions").add(obj("subscriptionId" to 1))
        val intent = Intent(app, LiveDetailScreen::class.java).putExtra("live_stream_id", 44).putExtra("live_stream_name", "Free Gig")
        val detail = Robolectric.buildActivity(LiveDetailScreen::class.java, intent).setup().get().also { idle() }
        detail.findViewById<View>(R.id.actionButton).ok()
        // A second idle lets the click's follow-up work start the player.
        idle()
        val player = shadowOf(detail).nextStartedActivity
        assertEquals(LiveStreamPlayerTVActivity::class.java.name, player.component!!.className)
        assertEquals(44, player.getIntExtra("stream_id", 0))
    }

    @Test
    fun liveEventAsksAGuestToSignIn() {
        // Clears every server session and the app's signed-in flag, undoing signedIn() for this
        // test.
        server.sessions.clear(); prefs.isAuthenticated = false
        val intent = Intent(app, LiveDetailScreen::class.java).putExtra("live_stream_id", 41).putExtra("live_stream_name", "Open Air Concert")
        val detail = Robolectric.buildActivity(LiveDetailScreen::class.java, intent).setup().get().also { idle() }
        detail.findViewById<View>(R.id.actionButton).ok()
        assertEquals(AuthActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        // No buy dialog is added; the guest is sent to AuthActivity instead.
        assertEquals(null, detail.supportFragmentManager.findFragmentByTag("BuyStreamDialog"))
    }

    @Test
    fun libraryAsksAGuestToSignIn() {
        server.sessions.clear(); prefs.isAuthenticated = false
        val library = Robolectric.buildActivity(LibraryActivity::class.java, Intent(app, LibraryActivity::class.java)).setup().get()
        settle(600)
        // first { it.isVisible } throws if no page is visible yet, which settle(600) above guards
        // against.
        val liked = library.supportFragmentManager.fragments.first { it.isVisible }.requireView()
        assertEquals(View.VISIBLE, liked.findViewById<View>(R.id.btnLogin).visibility)
        assertEquals(View.GONE, liked.findViewById<View>(R.id.moviesRv).visibility)
    }

    @Test
    fun searchTypedThenSpoken() {
        // RECORD_AUDIO is granted before the page is made, so the voice step below runs with the
        // permission already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, SearchPage()).commitNow()
        idle()
        val rows = host.findViewById<VerticalGridView>(R.id.verticalRecycler).adapter as MovieCategoryAdapter
        val field = host.findViewById<android.widget.EditText>(R.id.searchEditText).apply { requestFocus() }
        field.setText("Ro"); idle() // under three letters: no search
        assertEquals(0, rows.itemCount)
        field.setText("Road"); idle()
        // The single row holds only film 101, the one "Road" matches.
        assertEquals(listOf(101), rows.currentList.single().items!!.map { it.movieId })
        host.findViewById<View>(R.id.voiceButton).ok()
        // Feeds the recognition result "Harbour" to the latest recogniser, as if spoken; the row
        // is then expected to hold only film 102.
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Harbour"))
        })
        idle()
        assertEquals(listOf(102), rows.currentList.single().items!!.map { it.movieId })
    }

    @Test
    fun libraryLikedHistoryClearedPurchased() {
        // One favourite, one viewing record and one purchase, on films 101, 102 and 103, so each
        // library page lists one film.
        val u = server.users.getValue(email)
        u.arr("favourites").add(101)
        u.arr("views").add(obj("fileId" to 1, "movieId" to 102, "lastPosition" to 30, "watchedAt" to "1"))
        u.arr("purchases").add(obj("movieId" to 103, "fileId" to 3))
        val library = Robolectric.buildActivity(LibraryActivity::class.java, Intent(app, LibraryActivity::class.java)).setup().get()
        settle(600)
        fun page(): Fragment = library.supportFragmentManager.fragments.first { it.isVisible }
        assertEquals(1, page().requireView().findViewById<VerticalGridView>(R.id.moviesRv).adapter!!.itemCount)
        library.dpad(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN) // liked -> history
        settle(600)
        val history = page().requireView()
        assertEquals(1, history.findViewById<VerticalGridView>(R.id.moviesRv).adapter!!.itemCount)
        // Opens the delete-all sheet; its secondButton confirms.
        history.findViewById<View>(R.id.deleteAllBtn).ok()
        val confirm = page().childFragmentManager.findFragmentByTag("DeleteAllHistoryBD")!!
        confirm.requireView().findViewById<View>(R.id.secondButton).ok()
        settle(300)
        // Both the server's views and the history grid must be empty after confirming.
        assertEquals(0, u.arr("views").size())
        assertEquals(0, history.findViewById<VerticalGridView>(R.id.moviesRv).adapter!!.itemCount)
        library.dpad(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN) // back on the menu: history -> purchased
        settle(600)
        assertEquals(1, page().requireView().findViewById<VerticalGridView>(R.id.moviesRv).adapter!!.itemCount)
        // Moving down the menu must leave the activity open, not finish it.
        assertFalse(library.isFinishing)
    }

    @Test
    fun historyAndItsOpenSheetComeBackAfterRecreate() {
        // One viewing record, so the history page has a film to show before and after recreate.
        server.users.getValue(email).arr("views").add(obj("fileId" to 1, "movieId" to 102, "lastPosition" to 30, "watchedAt" to "1"))
        val controller = Robolectric.buildActivity(LibraryActivity::class.java, Intent(app, LibraryActivity::class.java)).setup()
        settle(600)
        controller.get().dpad(KeyEvent.KEYCODE_DPAD_DOWN, View.FOCUS_DOWN) // liked -> history
        settle(600)
        // A function rather than a value, so after recreate it reads the new activity's fragments
        // through controller.get().
        fun page(): Fragment = controller.get().supportFragmentManager.fragments.first { it.isVisible }
        page().requireView().findViewById<View>(R.id.deleteAllBtn).ok()
        assertNotNull(page().childFragmentManager.findFragmentByTag("DeleteAllHistoryBD"))
        controller.recreate() // e.g. a configuration change while the confirm sheet is open
        idle()
        // The fragment manager must bring the sheet back in the new activity's visible page, and
        // the history must still list one film.
        assertNotNull(page().childFragmentManager.findFragmentByTag("DeleteAllHistoryBD"))
        assertEquals(1, page().requireView().findViewById<VerticalGridView>(R.id.moviesRv).adapter!!.itemCount)
    }

    @Test
    fun likedFilmsThatFailToLoadStopTheSpinner() {
        // The favourites route sleeps 300 ms and then fails with 500, so the error comes only
        // after the page has started loading.
        server.route("GET", "cards/movies/get-favorites") { Thread.sleep(300); uz.i_tv.stub.StubServer.fail(500, "Server is down") }
        val library = Robolectric.buildActivity(LibraryActivity::class.java, Intent(app, LibraryActivity::class.java)).setup().get()
        settle(600)
        val liked = library.supportFragmentManager.fragments.first { it.isVisible }.requireView()
        // The loading animation must be GONE after the failure, and a toast must carry some
        // non-blank text.
        assertEquals(View.GONE, liked.findViewById<View>(R.id.loadingLottie).visibility)
        assertTrue(ShadowToast.getLatestToast()!!.view!!.texts().any { it.isNotBlank() }) // the error is told
    }
}
