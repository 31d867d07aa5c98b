/*
 * Walks from the signed-in TV home through a film's details into the movie player and opens its
 * report dialog with OK. It checks the dialog's reasons, that DOWN changes how the second reason
 * is drawn, and that the window's corner is dark. The drawing checks compare bitmaps from drawn(),
 * under the native graphics mode the class sets.
 */
package uz.i_tv.player_tv

import android.graphics.Color
import android.view.KeyEvent.KEYCODE_DPAD_CENTER as OK
import android.view.KeyEvent.KEYCODE_DPAD_DOWN as DOWN
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.AppStart
import uz.i_tv.player.drawn
import uz.i_tv.stub.StubServer.Companion.arr
import uz.i_tv.stub.StubServer.Companion.obj

/** The TV movie player's report dialog, reached with the remote from the launcher: a dark window, a reason shows its focus. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvLeftReadTest {
    private val start = AppStart(tv = true)

    @After fun stop() = start.stop()

    @Test
    fun moviePlayerReportIsDarkAndShowsTheFocus() {
        val home = start.tvHome(signedIn = true)
        start.server.users.getValue("viewer@example.com").arr("subscriptions").add(obj("subscriptionId" to 91))
        start.keys(home, OK) // the banner's film
        val details = start.openStarted()
        details.findViewById<View>(R.id.playBtn).requestFocus()
        start.keys(details, OK) // Watch
        val movie = start.openStarted()
        movie.findViewById<View>(uz.i_tv.media_player_tv.R.id.reportBtn).requestFocus()
        start.keys(movie, OK)
        val report = movie.supportFragmentManager.findFragmentByTag("ReportDialogRight") as DialogFragment
        // Lets the dialog load its reasons before the list is read.
        start.waitFor(800)
        val root = report.dialog!!.window!!.decorView
        val reasons = root.findViewById<RecyclerView>(uz.i_tv.media_player_tv.R.id.rv_reports)
        assertTrue(AppStart.texts(reasons).containsAll(listOf("No sound", "Picture freezes")))
        reasons.getChildAt(0).requestFocus()
        val second = reasons.getChildAt(1)
        // Picture of the second row while the first is focused, compared after DOWN.
        val before = second.drawn()
        start.keys(report.dialog!!, DOWN)
        assertTrue(second.isFocused)
        // The second row must draw differently once it has focus, so the focus is visible.
        assertFalse(before.sameAs(second.drawn()))
        // Samples the pixel two in from the bottom-right corner; a luminance under 0.2, on its 0
        // to 1 scale, counts as dark.
        assertTrue("a dark window", Color.luminance(root.drawn().getPixel(root.width - 2, root.height - 2)) < 0.2f)
        start.shot(report, "tvleft-movie-report")
    }
}
