/*
 * Opens each TV player activity through Robolectric with the intent extras the app's screens pass,
 * then drives it as a remote does: arrow keys move focus, the centre key presses OK, and dialogs
 * are found by fragment tag. Network answers arrive on other threads, so waitFor idles the main
 * looper again and again until the expected media URL, list or state appears. Tests that need an
 * account sign in first and may edit the stub server's user record directly, for example to grant
 * a stream or add a saved position, before opening the player.
 */
package uz.i_tv.media_player_tv

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import java.time.Duration
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Timeline
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.settings.AppPreferences
import kotlinx.coroutines.flow.last
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import uz.i_tv.core_tv.model.auth.RequestConfirmEmailModel
import uz.i_tv.core_tv.model.auth.RequestSignInModel
import uz.i_tv.core_tv.model.auth.RequestSignUpModel
import uz.i_tv.core_tv.repository.SignInRepository
import uz.i_tv.core_tv.repository.SignUpRepository
import uz.i_tv.media_player_tv.uiTV.players.BasePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.players.LiveStreamPlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.players.TrailerPlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.tv.TVPlayerActivityTV
import uz.i_tv.media_player_tv.uiTV.tv.epg.EPGDateBD
import uz.i_tv.player.AppStart
import uz.i_tv.stub.StubServer
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.int
import uz.i_tv.stub.StubServer.Companion.obj
import uz.i_tv.stub.addTvRoutes

/** The TV players as the app opens them (the intent extras its screens put), driven with D-pad keys and OK. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvPlayersTest {
    /**
     * Each test instance gets its own server with the TV routes.
     */
    private val server = StubServer().apply { addTvRoutes() }
    /**
     * The one account every test signs in with, also the key to its record in server.users.
     */
    private val email = "tv@test.uz"

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // This class starts no Koin itself; signIn looks its repositories up in GlobalContext.
        AppPreferences(app).baseUrl = server.start()
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a TV: D-pad, no touch
    }

    @After
    fun tearDown() { AppStart.stopApp(); server.stop() }

    /**
     * Each step's result is collected but, unlike in the repository tests, not checked.
     */
    private fun signIn() = runBlocking {
        GlobalContext.get().get<SignUpRepository>().signUp(RequestSignUpModel(email, "secret12", "TV viewer")).last()
        GlobalContext.get().get<SignUpRepository>().confirmEmail(RequestConfirmEmailModel(email, server.mailbox.getValue(email))).last()
        GlobalContext.get().get<SignInRepository>().signIn(RequestSignInModel(email, "secret12", "Android TV", "box", "brand", "391", "")).last()
    }

    /** Runs the main looper until the condition holds (network answers arrive on OkHttp threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // At most 200 rounds of idling the main looper, checking, then sleeping 25 ms: about five
        // seconds of sleep before the timeout.
        repeat(200) { shadowOf(Looper.getMainLooper()).idle(); if (condition()) return; Thread.sleep(25) }
        throw AssertionError("timed out waiting for $what")
    }

    private inline fun <reified A : AppCompatActivity> open(vararg extras: Pair<String, Any>): ActivityController<A> {
        val intent = Intent(ApplicationProvider.getApplicationContext(), A::class.java)
        // Int values go in as int extras; any other value is cast to String, so another type
        // throws.
        extras.forEach { (k, v) -> if (v is Int) intent.putExtra(k, v) else intent.putExtra(k, v as String) }
        // setup() takes the activity through create, start, resume and visible before handing back
        // its controller.
        return Robolectric.buildActivity(A::class.java, intent).setup()
    }

    /** A remote key to a window; an arrow no view uses moves the focus, as the view root does. */
    private fun press(root: View, vararg keys: Int) = keys.forEach { key ->
        if (root.findFocus() == null) root.requestFocus(View.FOCUS_DOWN) // a window opens with focus on its first control
        // dispatchKeyEvent reports whether any view consumed the key, which decides below whether
        // focus is moved by hand.
        val used = root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
        root.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        // Only the four arrows map to a direction; OK, digits and other keys get null and never
        // move focus here.
        val dir = mapOf(KeyEvent.KEYCODE_DPAD_RIGHT to View.FOCUS_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT to View.FOCUS_LEFT,
            KeyEvent.KEYCODE_DPAD_DOWN to View.FOCUS_DOWN, KeyEvent.KEYCODE_DPAD_UP to View.FOCUS_UP)[key]
        // An unused arrow moves focus to the next view that way, as the framework would; a
        // consumed one is left to the view that took it.
        if (!used && dir != null) root.findFocus()?.focusSearch(dir)?.requestFocus(dir)
        // Idling after each key lets work the handlers posted run before the next key.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Moves (right by default) until the view with this id has focus, then presses OK. */
    private fun choose(root: View, id: Int, key: Int = KeyEvent.KEYCODE_DPAD_RIGHT) {
        // Up to 12 rounds: if the target has focus, OK is pressed and the method returns, else one
        // move is made. A target three moves away is reached on the fourth round.
        repeat(12) { if (root.findFocus()?.id == id) return press(root, KeyEvent.KEYCODE_DPAD_CENTER); press(root, key) }
        throw AssertionError("no focus on ${root.resources.getResourceEntryName(id)}")
    }

    private val AppCompatActivity.root: View get() = window.decorView

    /**
     * The URI of the current media item, or null while none is loaded.
     */
    private val BasePlayerTVActivity.uri get() = exoPlayer.currentMediaItem?.localConfiguration?.uri?.toString()

    /**
     * The cast throws when no fragment has the tag, so a bare call asserts the dialog is showing;
     * nested dialogs are looked up in their parent's childFragmentManager.
     */
    private fun AppCompatActivity.dialog(tag: String, fm: FragmentManager = supportFragmentManager): DialogFragment =
        fm.findFragmentByTag(tag) as DialogFragment

    @Test
    fun settingsChangeTheSpeed() {
        val movie = open<MoviePlayerTVActivity>("movie_id" to 101, "file_id" to 1011).get()
        waitFor("the file") { movie.uri?.endsWith("/video/1011.mpd") == true }
        choose(movie.root, R.id.settings)
        val settings = movie.dialog("SettingsDialogRight")
        choose(settings.dialog!!.window!!.decorView, R.id.speed_btn, KeyEvent.KEYCODE_DPAD_DOWN)
        // The speed dialog is opened by the settings dialog, so it lives in that dialog's child
        // fragment manager.
        val speed = movie.dialog("SpeedDialogRight", settings.childFragmentManager)
        choose(speed.dialog!!.window!!.decorView, R.id.one_and_half_video_speed, KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(1.5f, movie.exoPlayer.playbackParameters.speed)
        // The settings dialog's label follows the chosen speed.
        assertEquals("1.5X", settings.dialog!!.findViewById<TextView>(R.id.text_speed).text.toString())
    }

    @Test
    fun settingsQualityAutoLeavesTheChoiceAdaptive() {
        val movie = open<MoviePlayerTVActivity>("movie_id" to 101, "file_id" to 1011).get()
        waitFor("the file") { movie.uri?.endsWith("/video/1011.mpd") == true }
        choose(movie.root, R.id.settings)
        val settings = movie.dialog("SettingsDialogRight")
        choose(settings.dialog!!.window!!.decorView, R.id.setting_video, KeyEvent.KEYCODE_DPAD_DOWN)
        val quality = movie.dialog("QualitiesDialogRight", settings.childFragmentManager)
        // The stub's files carry no tracks, so the "Auto" row is the checked one and ignores OK: its choice is made directly.
        @Suppress("UNCHECKED_CAST")
        (quality.javaClass.getDeclaredField("listener").apply { isAccessible = true }.get(quality) as (Int) -> Unit)(0)
        // Neither lowest nor highest bitrate is forced, which leaves the track selector adaptive.
        val parameters = movie.exoPlayer.trackSelector!!.parameters
        assertFalse(parameters.forceLowestBitrate)
        assertFalse(parameters.forceHighestSupportedBitrate)
    }

    @Test
    fun tvGuideSheetComesBackAfterTheScreenIsRecreated() {
        signIn()
        val screen = open<TVPlayerActivityTV>("channel_id" to 11, "module_id" to 1)
        val tv = screen.get()
        waitFor("channel 11") { tv.exoPlayerInstance.currentMediaItem?.localConfiguration?.uri?.toString() == server.baseUrl + "live/11.m3u8" }
        // The guide sheet is shown directly for channel 11 with the current guide and an empty
        // callback, then confirmed present by its tag.
        EPGDateBD.show(tv, 11, tv.currentEpg) {}
        shadowOf(Looper.getMainLooper()).idle()
        tv.dialog("EPGDateBD")
        // recreate destroys and rebuilds the activity, and the sheet must come back in the new
        // instance's restored fragment manager.
        val again = screen.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(again.supportFragmentManager.findFragmentByTag("EPGDateBD") is EPGDateBD)
    }

    @Test
    fun reportAPlaybackProblem() {
        val movie = open<MoviePlayerTVActivity>("movie_id" to 101, "file_id" to 1011).get()
        waitFor("the file") { movie.uri?.endsWith("/video/1011.mpd") == true }
        choose(movie.root, R.id.reportBtn)
        val report = movie.dialog("ReportDialogRight")
        val list = report.dialog!!.findViewById<RecyclerView>(R.id.rv_reports)
        // Both items bound and laid out, so focus can move into the list.
        waitFor("the reasons") { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        // Down moves focus into the reasons and OK picks the focused one.
        press(report.dialog!!.window!!.decorView, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        // The dialog closes once the server has taken the report.
        waitFor("the report sent") { movie.supportFragmentManager.findFragmentByTag("ReportDialogRight") == null }
    }

    @Test
    fun liveEventPlaysItsStream() {
        signIn()
        // Adding 41 to the user's streams on the server makes the stream count as bought.
        server.users.getValue(email).arr("streams").add(41)
        val live = open<LiveStreamPlayerTVActivity>("stream_id" to 41).get()
        waitFor("the stream") { live.uri == server.baseUrl + "live/41.m3u8" }
        waitFor("the title") { live.findViewById<TextView>(R.id.nowProgramTV)!!.text.toString() == "Open Air Concert" }
        press(live.root, KeyEvent.KEYCODE_DPAD_CENTER)
        // OK on the player toggles playback, so playWhenReady turns false.
        assertFalse(live.exoPlayer.playWhenReady)
    }

    @Test
    fun liveEventNotBoughtKeepsTheViewerSignedIn() {
        signIn()
        val prefs = AppPreferences(ApplicationProvider.getApplicationContext())
        prefs.isAuthenticated = true // as the sign-in screen leaves it
        open<LiveStreamPlayerTVActivity>("stream_id" to 41) // not bought: the stream address answers 402
        waitFor("the refusal") { ShadowToast.shownToastCount() > 0 }
        // A 402 for the stream must leave the signed-in flag set.
        assertTrue(prefs.isAuthenticated)
    }

    @Test
    fun trailersOfAMoviePlayInARow() {
        // The expected URLs come from the stub's trailer list for movie 101 and are passed in
        // order as trailer_url0, trailer_url1 and so on.
        val urls = server.list("trailers").filter { it.int("movieId") == 101 }.map { it.getAsJsonObject("files").get("videoUrl").asString }
        val trailer = open<TrailerPlayerTVActivity>(*urls.mapIndexed { i, u -> "trailer_url$i" to u }.toTypedArray()).get()
        val timeline = { trailer.exoPlayer.currentTimeline }
        waitFor("the trailers") { timeline().windowCount == urls.size }
        // Each trailer becomes one timeline window, in the order of the extras.
        assertEquals(urls, (0 until urls.size).map { timeline().getWindow(it, Timeline.Window()).mediaItem.localConfiguration!!.uri.toString() })
    }

    @Test
    fun liveTvPlaysTheChannelAndZapsByNumber() {
        signIn()
        // A second channel in the category, with its guide.
        for (list in listOf("channels", "epgGuide", "epgDays", "epgItems")) server.list(list).filter { it.int("channelId") == 11 }.forEach {
            // deepCopy leaves channel 11's entries untouched; the copy's channelId becomes 13 and,
            // where it has a files object, its stream URL points at live/13.m3u8.
            server.data.getAsJsonArray(list).add(it.deepCopy().apply { addProperty("channelId", 13); getAsJsonObject("files")?.addProperty("streamUrl", "live/13.m3u8") })
        }
        val tv = open<TVPlayerActivityTV>("channel_id" to 11, "module_id" to 1).get()
        val uri = { tv.exoPlayerInstance.currentMediaItem?.localConfiguration?.uri?.toString() }
        // Both the playing URL and two channels in the adapter must be there before keys are sent.
        waitFor("channel 11") { uri() == server.baseUrl + "live/11.m3u8" && tv.channelsAdapter.itemCount == 2 }
        assertEquals("Weather", tv.currentEpg?.current?.programTitle)
        // Pressing 2 must lead to channel 13, the entry appended after 11.
        press(tv.root, KeyEvent.KEYCODE_2)
        // The looper clock moves on three seconds so tasks the key posted with a delay come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("channel 13") { uri() == server.baseUrl + "live/13.m3u8" }
        tv.playAndPauseButton.requestFocus() // the buttons, as a key that shows the controls focuses them (the strip below now holds the category)
        choose(tv.root, R.id.isFavorite)
        // The user record may be read while the server thread changes it; a read that throws
        // counts as not yet.
        waitFor("the favourite") { runCatching { server.users.getValue(email).arr("favourites").any { it.asInt == 13 } }.getOrDefault(false) }
        // The guide by date: a day, then an archived programme of it, plays from the archive.
        choose(tv.root, R.id.epgBtn, KeyEvent.KEYCODE_DPAD_LEFT)
        val guide = tv.dialog("EPGDateBD").dialog!!.window!!.decorView
        val programmes = guide.findViewById<RecyclerView>(R.id.epg_time_list)
        // Each check first advances the clock 400 ms so delayed list updates run; two programmes
        // of the day must be laid out.
        waitFor("the programmes of the day") { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); programmes.childCount == 2 }
        // Right moves into the programmes and OK picks the focused one.
        press(guide, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)
        waitFor("the archive") { uri() == server.baseUrl + "shift/11.m3u8" }
    }

    @Test
    fun seriesNextAndPreviousEpisode() {
        val series = open<SerialsPlayerTVActivity>("movie_id" to 201, "file_id" to 2011).get()
        waitFor("episode 1") { series.uri?.endsWith("/video/2011.mpd") == true }
        // Next moves from file 2011 to 2012, and previous, reached leftwards, back to 2011.
        choose(series.root, R.id.nextBtn)
        waitFor("episode 2") { series.uri?.endsWith("/video/2012.mpd") == true }
        choose(series.root, R.id.previous, KeyEvent.KEYCODE_DPAD_LEFT)
        waitFor("episode 1 again") { series.uri?.endsWith("/video/2011.mpd") == true }
    }

    @Test
    fun seriesNextEpisodeAfterLeavingAndComingBack() {
        val screen = open<SerialsPlayerTVActivity>("movie_id" to 201, "file_id" to 2011)
        val series = screen.get()
        waitFor("episode 1") { series.uri?.endsWith("/video/2011.mpd") == true }
        // After a seek and a pause and resume, next must still switch to episode 2.
        series.exoPlayer.seekTo(60_000) // a minute in
        screen.pause().resume() // the viewer leaves the player for a moment and comes back
        choose(series.root, R.id.nextBtn)
        waitFor("episode 2") { series.uri?.endsWith("/video/2012.mpd") == true }
    }

    @Test
    fun movieComingBackKeepsTheWatchedPart() {
        signIn()
        // A saved position of 600 for file 1011 in the user's views on the server.
        server.users.getValue(email).arr("views").add(obj("fileId" to 1011, "movieId" to 101, "lastPosition" to 600))
        val movie = open<MoviePlayerTVActivity>("movie_id" to 101, "file_id" to 1011)
        val player = movie.get()
        waitFor("the file") { player.uri?.endsWith("/video/1011.mpd") == true }
        // 900_000 ms; the saved 600 s would give 590_000 instead.
        player.exoPlayer.seekTo(900_000) // watched on to 15 minutes
        movie.pause().resume()
        assertEquals(890_000L, player.exoPlayer.currentPosition) // ten seconds back from there, not from the saved 600 s
    }

    @Test
    fun movieResumesFromHistoryAndOkPausesIt() {
        signIn()
        server.users.getValue(email).arr("views").add(obj("fileId" to 1011, "movieId" to 101, "lastPosition" to 600))
        val movie = open<MoviePlayerTVActivity>("movie_id" to 101, "file_id" to 1011)
        val player = movie.get()
        waitFor("the file") { player.uri?.endsWith("/video/1011.mpd") == true }
        // Saved 600 s: resumes ten seconds earlier and offers to continue.
        assertEquals(590_000L, player.exoPlayer.currentPosition)
        // The control with id liveBtn is shown and playback is already requested.
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.liveBtn)!!.visibility)
        assertTrue(player.exoPlayer.playWhenReady)
        press(player.root, KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(player.exoPlayer.playWhenReady)
        // Leaving the player writes the position to the history.
        movie.pause()
        // the server thread may be writing the list while it is read: a read that collides is tried again
        waitFor("the history") { runCatching { server.users.getValue(email).arr("views").any { it.asJsonObject.int("fileId") == 1011 && it.asJsonObject.int("lastPosition") == 590 } }.getOrDefault(false) }
    }
}
