package uz.i_tv.player_tv

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.KeyEvent
import android.view.View
import androidx.test.platform.app.InstrumentationRegistry
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import uz.i_tv.player.AppStart

/** A TV user sees where the remote's focus is: the home's focused control is drawn apart from the others. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TvReadTest {
    private val start = AppStart(tv = true)

    @After fun stop() = start.stop()

    private fun View.drawn(): Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }

    @Test
    fun homeMarksTheFocusedControl() {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        start.launch()
        val home = start.pastSplash().get().also { start.waitFor(1500); AppStart.frame(it) }
        fun key(code: Int) {
            val f = home.window.decorView.findFocus()
            if (!home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))) f.focusSearch(if (code == KeyEvent.KEYCODE_DPAD_UP) View.FOCUS_UP else View.FOCUS_RIGHT)?.requestFocus()
            home.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            start.waitFor(200); AppStart.frame(home)
        }
        key(KeyEvent.KEYCODE_DPAD_UP) // from the banner to the top bar's search
        val search = home.findViewById<View>(R.id.filter)
        assertTrue(search.isFocused)
        val focused = search.drawn()
        key(KeyEvent.KEYCODE_DPAD_RIGHT) // on to the library
        assertFalse(search.isFocused)
        assertFalse(focused.sameAs(search.drawn()))
    }
}
