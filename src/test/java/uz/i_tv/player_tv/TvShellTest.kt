package uz.i_tv.player_tv

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uz.i_tv.player_tv.ui.tv.TVChannelsPage

/** The side-menu shell (MainActivity2): D-pad down to the TV item, OK, and the channels page lists the channels. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvShellTest : TvScreensTestBase() {

    /** Lets the shell's 350 ms page switch and the network answers run. */
    private fun settle() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400)); idle() }

    /** A remote key; an arrow no view uses moves the focus, as the view root does. */
    private fun android.app.Activity.press(code: Int) {
        val focused = window.decorView.findFocus()!!
        val used = focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        if (!used && code == KeyEvent.KEYCODE_DPAD_DOWN) focused.focusSearch(View.FOCUS_DOWN)?.requestFocus(View.FOCUS_DOWN)
        idle(2)
    }

    @Test
    fun menuOpensTheChannelsPage() {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        val shell = Robolectric.buildActivity(MainActivity2::class.java).setup().get()
        settle()
        assertEquals(R.id.home, shell.window.decorView.findFocus()?.id)

        shell.press(KeyEvent.KEYCODE_DPAD_DOWN)
        assertEquals(R.id.tvChannel, shell.window.decorView.findFocus()?.id)
        shell.press(KeyEvent.KEYCODE_DPAD_CENTER)
        settle()

        val page = shell.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(page is TVChannelsPage)
        val texts = page!!.requireView().texts()
        assertEquals(1, texts.count { it == "Tashkent 24" })
        assertTrue("Cartoon Land" in texts)
    }
}
