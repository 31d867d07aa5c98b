/*
 * Opens the radio grid and checks that it holds as many items as the stub server's radios list.
 * Pressing OK on the first item must start the player screen, and that intent is used both to
 * build the player and to find the expected station by its radio_id extra. The second test opens
 * the player directly with an intent it builds itself. It checks that the stream in use comes from
 * the stub server and is the same after a pause, stop, restart and resume cycle.
 */
package uz.i_tv.player_tv

import android.view.KeyEvent
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uz.i_tv.player_tv.ui.page_catalogue.radio.RadioPlayerScreen
import uz.i_tv.player_tv.ui.page_catalogue.radio.RadiosActivity

/** The radio grid as the home's radio tile opens it; OK on a station opens its player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvRadioTest : TvScreensTestBase() {

    @Test
    fun pickAStationAndItPlays() {
        // No intent is passed, so the grid opens as the launcher would start it.
        val radios = Robolectric.buildActivity(RadiosActivity::class.java).setup().get().also { idle() }
        val grid = radios.findViewById<androidx.leanback.widget.VerticalGridView>(R.id.radiosGrid)
        assertEquals(server.list("radios").size, grid.adapter!!.itemCount)
        grid.getChildAt(0).requestFocus()
        radios.key(KeyEvent.KEYCODE_DPAD_CENTER)
        // Robolectric records started activities instead of launching them; nextStartedActivity
        // hands back the next recorded intent and consumes it.
        val opened = shadowOf(radios).nextStartedActivity
        assertEquals(RadioPlayerScreen::class.java.name, opened.component!!.className)
        val player = Robolectric.buildActivity(RadioPlayerScreen::class.java, opened).setup().get().also { idle() }
        // The station is found by the id in the extra, so the title check follows the intent and
        // not the grid order.
        val first = server.list("radios").first { it.get("radioId").asInt == opened.getIntExtra("radio_id", -1) }
        org.junit.Assert.assertTrue(player.findViewById<android.view.ViewGroup>(android.R.id.content).texts().contains(first.get("radioTitle").asString))
    }

    @Test
    fun theStationPlaysAgainAfterLeavingAndComingBack() {
        val intent = android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), RadioPlayerScreen::class.java)
            .putExtra("radio_id", server.list("radios").first().get("radioId").asInt)
        val screen = Robolectric.buildActivity(RadioPlayerScreen::class.java, intent).setup().also { idle() }
        // playing gives the stream the player uses, checked below to point at the stub server.
        val stream = uz.i_tv.player.playing(screen.get())
        assertEquals(true, stream.startsWith(server.baseUrl))
        screen.pause().stop().also { idle() } // home pressed
        screen.restart().resume().also { idle() } // back to the app
        // The same stream must be in use after the stop and restart.
        assertEquals(stream, uz.i_tv.player.playing(screen.get()))
    }
}
