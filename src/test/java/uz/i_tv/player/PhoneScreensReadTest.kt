/*
 * Tests that phone screens reached from the launcher draw their content and react to a finger's
 * tap at the control's place. They use start.tap rather than click where placement matters, and
 * check started intents, finishing activities and drawn pixels. Each test builds its stub data,
 * walks from home to a screen, saves a shot under target/shots, checks the words with sees, and
 * taps the back or action control. Two tests seed the session store or the download index before
 * sign-in or before home opens, so the screens find that state when they load.
 */
package uz.i_tv.player

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadProgress
import com.google.android.exoplayer2.offline.DownloadRequest
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import uz.i_tv.player.customView.EditTextAuth
import uz.i_tv.stub.StubServer
import java.io.File

/** Phone screens a user reads, reached from the launcher; their controls take a finger's tap at their place. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PhoneScreensReadTest {
    /**
     * Built without an FCM token; each test gets its own AppStart, which is stopped afterwards.
     */
    private val start = AppStart(tv = false)

    @After fun stop() = start.stop()

    /** Home: both Watch buttons, a channel tile, a poster and the bell take taps; the notifications list and its back button. */
    @Test fun homeAndNotifications() {
        val home = start.phoneHome()
        start.shot(home, "read-home")
        sees(home, "2021", "The Long Road", "Watch", "TV channels", "Dramas")
        // The banner's picture is found from the "2021" label's parent, so it is the image next to
        // that label.
        val picture = (start.find(home.window.decorView, "2021").single().parent as View).findViewById<View>(R.id.image)
        assertTrue("the banner's picture has its area", picture.width == home.window.decorView.width && picture.height > 150)
        // Each Watch button found is tapped in turn, and all of them must start the details for
        // film 101.
        for (watch in start.find(home.window.decorView, "Watch")) {
            start.tap(watch)
            assertEquals(101, start.started("ui.details.MovieDetailActivity").getIntExtra("movie_id", 0))
        }
        start.tap(home.findViewById<RecyclerView>(R.id.channelsRV).getChildAt(0))
        // Tapping the first channel tile must start the TV player with channel 11.
        assertEquals(11, start.started("player.tv.TVPlayerActivity").getIntExtra("channel_id", 0))
        home.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 500)
        start.shot(home, "read-home-rows")
        sees(home, "Recommended", "Night Harbour")
        val title = start.find(home.window.decorView, "Night Harbour").single()
        // Climbs from the title to the row under the RecyclerView and takes its poster, so the tap
        // lands on the poster, not on the text.
        val card = generateSequence(title) { it.parent as? View }.first { it.parent is RecyclerView }.findViewById<View>(R.id.poster)
        // Returns a view's y position in its window.
        val top = { v: View -> IntArray(2).also { v.getLocationInWindow(it) }[1] }
        assertTrue("the selection's title stands above its posters", top(start.find(home.window.decorView, "Recommended").single()) < top(card))
        start.tap(card)
        assertEquals(102, start.started("ui.details.MovieDetailActivity").getIntExtra("movie_id", 0))
        start.tap(home.findViewById(R.id.notificationButton))
        val notes = start.openStarted("ui.notifications.NotificationsActivity")
        start.shot(notes, "read-notifications")
        sees(notes, "New films")
        val toolbar = notes.findViewById<Toolbar>(R.id.toolbar)
        // The toolbar's only ImageButton child is taken as its back control; single fails if there
        // are none or several.
        start.tap((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton })
        assertTrue(notes.isFinishing)
    }

    /** Sign-in with a code, sign-up and forgot password with their back buttons; the session limit and its confirmation. */
    @Test fun signInScreens() {
        val home = start.phoneHome()
        start.click(home, R.id.profileDir)
        start.click(home, R.id.login)
        val auth = start.openStarted("ui.auth.AuthActivity")
        start.tap(auth.findViewById(R.id.enterByCode))
        start.waitFor(500)
        start.shot(auth, "read-sign-in-code")
        sees(auth, "Your code", "Enter this code on a device where you are signed in")
        start.tap(auth.findViewById(R.id.closeBtn))
        start.tap(auth.findViewById(R.id.doRegistration))
        start.shot(auth, "read-sign-up")
        // nextStarted follows each social tap and its result is not used; these taps are only
        // expected not to fail.
        listOf(R.id.socialGoogleImage, R.id.socialFacebookImage).forEach { start.tap(auth.findViewById(it)); start.nextStarted() }
        start.tap(auth.findViewById(R.id.backImage))
        start.tap(auth.findViewById(R.id.forgotPassword))
        start.shot(auth, "read-forgot")
        start.tap(auth.findViewById(R.id.btBack))
        sees(auth, "Forgot your password?", "Sign up")
        start.server.addUser("ann@example.org", "secret1", "Ann Lee")
        (1..3).forEach {
            start.server.sessions["tv-$it"] = StubServer.obj("email" to "ann@example.org", "token" to "token-$it",
                "devType" to "Android TV", "devModel" to "Box $it", "devBrand" to "X", "signedAt" to "1700000000")
        }
        val email = auth.findViewById<EditTextAuth>(R.id.emailEdit).getEditText().apply { setText("ann@example.org") }
        start.waitFor(500)
        start.shot(auth, "read-sign-in-typed")
        // the typed address, white, stands out from its box (drawn as the field's background)
        val field = email.drawn()
        // The box's brightness is read 4 px in from the right edge, halfway down, where the typed
        // text is not expected to reach.
        val box = android.graphics.Color.luminance(field.getPixel(field.width - 4, field.height / 2))
        // The text's brightness is the brightest pixel anywhere in the field.
        val text = (0 until field.width).maxOf { x -> (0 until field.height).maxOf { y -> android.graphics.Color.luminance(field.getPixel(x, y)) } }
        // The brightest pixel must beat the box by more than 0.5 in luminance: 0.95 against 0.2
        // passes, 0.6 against 0.2 fails.
        assertTrue("typed text $text on its box $box", text - box > 0.5f)
        auth.findViewById<EditTextAuth>(R.id.passwordEdit).getEditText().setText("secret1")
        start.tap(auth.findViewById(R.id.enter))
        start.waitFor(1000)
        val host = auth.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
        val limit = host.childFragmentManager.findFragmentByTag("SESSIONS_DIALOG_FRAGMENT") as DialogFragment
        start.shot(limit, "read-session-limit")
        start.click(limit.requireView().findViewById<RecyclerView>(R.id.sessionsList).getChildAt(0).findViewById(R.id.removeSessionsTV))
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        val v = confirm.window!!.decorView
        // The confirm dialog is measured to exactly 360 px wide and at most 640 px tall, then laid
        // out, so it has a size to draw at.
        v.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
        File("target/shots/read-session-confirm.png").outputStream().use {
            // An ARGB bitmap of the laid-out decor view, saved as a PNG; the quality value has no
            // effect on PNG.
            Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).apply { v.draw(Canvas(this)) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // the dialog's words are light on its dark grey
        assertEquals(0xFFFFFFFF.toInt(), confirm.findViewById<android.widget.TextView>(androidx.appcompat.R.id.alertTitle)!!.currentTextColor or 0xFF000000.toInt())
    }

    /** A locked film: the player says so over a black page; its button opens the tariffs, whose back button takes a tap. */
    @Test fun lockedPlayerAndTariffs() {
        val home = start.phoneHome()
        start.signIn()
        start.click(home, R.id.searchDir)
        start.click(home, "Films")
        start.click(start.openStarted("ui.videoClub.VideoClubActivity"), "Summer Kids")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        start.tap(details.findViewById(R.id.watchMovieBtn))
        val player = start.openStarted("player.players.MoviePlayerActivity")
        start.shot(player, "read-movie-player-locked")
        // Summer Kids is expected to be locked for the signed-in account, so the player shows the
        // subscription notice instead of playing.
        sees(player, "This is not included in your subscription", "Buy a subscription")
        start.tap(player.findViewById(R.id.buySubscription))
        val tariffs = start.openStarted("player.suggestion_tariff.SuggestionTariffsActivity")
        start.shot(tariffs, "read-tariffs")
        sees(tariffs, "Subscriptions", "Premium", "35000 UZS")
        start.tap(tariffs.findViewById(R.id.backImg))
        assertTrue(tariffs.isFinishing)
    }

    /** The series' episode list and its back button, an episode's player; the live events list and its back button. */
    @Test fun seriesAndLiveEvents() {
        val home = start.phoneHome()
        start.click(home, R.id.searchDir)
        start.click(home, "Series")
        start.click(start.openStarted("ui.videoClub.VideoClubActivity"), "City of Winds")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        start.tap(details.findViewById(R.id.watchMovieBtn))
        val series = start.openStarted("ui.details.series.SerialActivity")
        start.shot(series, "read-series")
        sees(series, "City of Winds", "Season 1", "Episode 1")
        start.tap(generateSequence(start.find(series.window.decorView, "Episode 1").single()) { it.parent as? View }.first { it.parent is RecyclerView })
        val player = start.openStarted("player.serials.SerialsPlayerActivity")
        start.shot(player, "read-series-player")
        // The series screen stays open under the player, so its back button is tapped there and
        // that activity must finish.
        start.tap(series.findViewById(R.id.back_img))
        assertTrue(series.isFinishing)
        start.click(home, "Live")
        val live = start.openStarted("ui.live_stream.LiveStreamsActivity")
        start.shot(live, "read-live-events")
        sees(live, "Open Air Concert")
        start.tap(live.findViewById(R.id.back))
        assertTrue(live.isFinishing)
    }

    /** A finished download opens from the downloads list in the offline player, whose Series control has a size and takes a tap. */
    @Test fun offlinePlayerSeriesControl() {
        // This JSON becomes the download request's id, so the offline screens can read the file,
        // film and title from it.
        val meta = """{"fileId":1011,"movieId":101,"itemData":{"movieTitle":"The Long Road"}}"""
        val request = DownloadRequest.Builder(meta, Uri.parse(start.server.baseUrl + "video/1011.mpd")).build()
        // The progress says 1000 bytes and 100 percent done, in line with the content length of
        // 1000 set below.
        val done = DownloadProgress().apply { bytesDownloaded = 1000; percentDownloaded = 100f }
        // The completed download is written straight into the app's download index before home
        // opens, so the app finds it already finished.
        DefaultDownloadIndex(StandaloneDatabaseProvider(start.app)).putDownload(Download(request, Download.STATE_COMPLETED, 0, 0, 1000, 0, 0, done))
        val home = start.phoneHome()
        start.signIn()
        start.click(home, "The Long Road")
        val details = start.openStarted("ui.details.MovieDetailActivity")
        start.click(details.findViewById<View>(R.id.downloadContainer))
        // With file 1011 already finished, choosing HD is expected to open the downloads list,
        // which the next line waits for.
        start.click(start.find(shadowOf(start.app).latestPopupWindow.contentView, "HD").single())
        val downloads = start.openStarted("ui.library.download_movies.DownloadsActivity")
        // The first row is the seeded download; tapping it must open the offline player.
        start.tap(downloads.findViewById<RecyclerView>(R.id.rv).getChildAt(0))
        val player = start.openStarted("player.players.OfflinePlayerActivity")
        start.shot(player, "read-offline-player")
        sees(player, "The Long Road", "Series")
        // The Series control must take the tap without failing.
        start.tap(player.findViewById(R.id.series_ll))
    }
}
