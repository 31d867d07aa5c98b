/*
 * Checks where the splash screen sends the user. A saved app type wins over the device kind, a TV
 * device is taken to the TV home with its choice stored, and a device that is neither is shown a
 * type selection dialog whose button picks the home. Two more tests walk from the launcher into
 * content: one by touch on the phone home, one by D-pad keys on the TV home. Each test builds its
 * own AppStart, because the device kind is fixed when it is constructed.
 */
package uz.i_tv.player

import android.content.pm.PackageManager
import android.view.KeyEvent
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.i_tv.core.utils.Constants

/** The splash routes by the saved app type, then by the device; the choice when undecided. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * lateinit because each test picks tv itself. If a test throws before assigning it, stop fails
     * with an uninitialized-property error.
     */
    private lateinit var start: AppStart

    @After fun stop() = start.stop()

    @Test
    fun savedPhoneOpensPhoneHome() {
        // A TV device with PHONE already saved, so the saved type must override the device.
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
        // Choosing TV by device also stores this platform string next to the type.
        assertEquals("Android TV", start.prefs.getPlatform())
    }

    @Test
    fun undecidedDeviceAsksAndOpensTheChosenHome() {
        start = AppStart(tv = false)
        // a touchscreen alone is neither a phone nor a TV
        shadowOf(start.app.packageManager).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false)
        val splash = start.launch().get() as FragmentActivity
        // Advances past the splash's wait so the dialog exists before it is looked up by tag. If
        // the wait is too short, the cast to DialogFragment fails on null.
        start.idle(2600)
        val dialog = splash.supportFragmentManager.findFragmentByTag("TypeSelectionDialog") as DialogFragment
        dialog.requireView().findViewById<Button>(R.id.btnMobile).performClick()
        // nextStarted gives the intent that was started rather than a running activity, so only
        // the target class name is compared.
        assertEquals(PHONE_HOME, start.nextStarted()!!.component!!.className)
        assertEquals(Constants.AppType.PHONE, start.prefs.getAppType())
    }

    @Test
    fun fromTheLauncherThroughThePhoneHomeToAFilm() {
        start = AppStart(tv = false)
        val home = start.phoneHome()
        home.findViewById<RecyclerView>(R.id.recyclerView).scrollBy(0, 500) // a swipe up to the "Recommended" row
        start.click(home, "Night Harbour")
        // The short name is passed as a suffix of the class to wait for, so the film's page must
        // be the next screen opened.
        val details = start.openStarted("ui.details.MovieDetailActivity")
        assertEquals(true, "A harbour that never sleeps." in AppStart.texts(details.window.decorView))
    }

    @Test
    fun fromTheLauncherThroughTheTvHomeToTheRadio() {
        start = AppStart(tv = true)
        val home = start.tvHome()
        val right = KeyEvent.KEYCODE_DPAD_RIGHT
        start.keys(home, KeyEvent.KEYCODE_DPAD_DOWN, right, right, right, KeyEvent.KEYCODE_DPAD_CENTER) // banner -> tiles, past live TV, films, live events, OK
        // The radio screen lives in the TV module's package, not in the phone app's.
        assertEquals("uz.i_tv.player_tv.ui.page_catalogue.radio.RadiosActivity", start.nextStarted()!!.component!!.className)
    }

    companion object {
        /**
         * Full class names, compared with both javaClass.name and intent component names. Moving
         * or renaming a home activity breaks these tests.
         */
        const val PHONE_HOME = "uz.i_tv.player.MainActivity3"
        const val TV_HOME = "uz.i_tv.player_tv.ui.page_home.HomeActivity2"
    }
}
