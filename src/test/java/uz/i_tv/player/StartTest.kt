package uz.i_tv.player

import android.content.pm.PackageManager
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Ignore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uz.i_tv.core.utils.Constants

/** S1: the splash routes by the saved app type, then by the device; S2: the choice when undecided. */
@RunWith(RobolectricTestRunner::class)
@Ignore("App, SplashActivity and the two homes are still on build-excludes.txt (see the README)")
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

    companion object {
        const val PHONE_HOME = "uz.i_tv.player.MainActivity3"
        const val TV_HOME = "uz.i_tv.player_tv.ui.page_home.HomeActivity2"
    }
}
