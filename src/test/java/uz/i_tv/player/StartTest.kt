package uz.i_tv.player

import android.content.pm.PackageManager
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.i_tv.core.utils.Constants

/** S1: the splash routes by the saved app type, then by the device; S2: the choice when undecided. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var start: AppStart

    @After fun stop() = start.stop()

    @Test
    fun savedPhoneOpensPhoneHome() {
        start = AppStart(tv = true)
        start.prefs.setAppType(Constants.AppType.PHONE)
        start.launch()
        assertEquals(PHONE_HOME, start.pastSplash().get().javaClass.name)
    }

    @Test
    fun tvDeviceOpensTvHomeAndKeepsTheChoice() {
        start = AppStart(tv = true)
        start.launch()
        assertEquals(TV_HOME, start.pastSplash().get().javaClass.name)
        assertEquals(Constants.AppType.TV, start.prefs.getAppType())
        assertEquals("Android TV", start.prefs.getPlatform())
    }

    @Test
    fun undecidedDeviceAsksAndOpensTheChosenHome() {
        start = AppStart(tv = false)
        // a touchscreen alone is neither a phone nor a TV
        shadowOf(start.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        val splash = start.launch().get() as FragmentActivity
        start.idle(2600)
        val dialog = splash.supportFragmentManager.findFragmentByTag("TypeSelectionDialog") as DialogFragment
        dialog.requireView().findViewById<Button>(R.id.btnMobile).performClick()
        assertEquals(PHONE_HOME, start.nextStarted()!!.component!!.className)
        assertEquals(Constants.AppType.PHONE, start.prefs.getAppType())
    }

    @Test
    fun fromTheLauncherThroughThePhoneHomeToAFilm() {
        start = AppStart(tv = false)
        start.launch()
        val home = start.pastSplash().get()
        start.waitFor(1500)
        val title = find(home.window.decorView, "Night Harbour")!!
        generateSequence<View>(title) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        val details = start.open(start.nextStarted()!!).get()
        assertEquals("uz.i_tv.player.ui.details.MovieDetailActivity", details.javaClass.name)
        start.waitFor(1500)
        assertEquals(true, "A harbour that never sleeps." in AppStart.texts(details.window.decorView))
    }

    @Test
    fun fromTheLauncherThroughTheTvHomeToTheRadio() {
        start = AppStart(tv = true)
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a TV: D-pad
        start.launch()
        val home = start.pastSplash().get()
        start.waitFor(1500)
        val right = KeyEvent.KEYCODE_DPAD_RIGHT
        for (code in listOf(KeyEvent.KEYCODE_DPAD_DOWN, right, right, right, KeyEvent.KEYCODE_DPAD_CENTER)) { // banner -> tiles, past live TV, films, live events, OK
            AppStart.frame(home)
            val focused = home.window.decorView.findFocus() ?: home.window.decorView
            // an arrow nobody takes moves focus by focus search, as the view root does
            if (!focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code)) && code == right) focused.focusSearch(android.view.View.FOCUS_RIGHT)?.requestFocus()
            focused.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
            start.waitFor(200)
        }
        assertEquals("uz.i_tv.player_tv.ui.page_catalogue.radio.RadiosActivity", start.nextStarted()!!.component!!.className)
    }

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    companion object {
        const val PHONE_HOME = "uz.i_tv.player.MainActivity3"
        const val TV_HOME = "uz.i_tv.player_tv.ui.page_home.HomeActivity2"
    }
}
