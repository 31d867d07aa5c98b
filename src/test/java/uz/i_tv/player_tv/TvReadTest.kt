package uz.i_tv.player_tv

import android.view.KeyEvent
import android.view.View
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.AppStart
import uz.i_tv.player.drawn

/** A TV user sees where the remote's focus is: the home's focused control is drawn apart from the others. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvReadTest {
    private val start = AppStart(tv = true)

    @After fun stop() = start.stop()

    @Test
    fun homeMarksTheFocusedControl() {
        val home = start.tvHome()
        start.keys(home, KeyEvent.KEYCODE_DPAD_UP) // from the banner to the top bar's search
        val search = home.findViewById<View>(R.id.filter)
        assertTrue(search.isFocused)
        val focused = search.drawn()
        start.keys(home, KeyEvent.KEYCODE_DPAD_RIGHT) // on to the library
        assertFalse(search.isFocused)
        assertFalse(focused.sameAs(search.drawn()))
    }
}
