/*
 * Shows a splash layout, then after a 2.5-second delay on the main looper sends the user to either
 * the phone or the TV main screen, depending on the type reported by AppTypeSwitcher. The delayed
 * runnable is posted in onResume and removed in onPause, so leaving the screen early cancels
 * navigation and coming back restarts the full wait. When the type is neither PHONE nor TV, a
 * selection dialog appears, and its callbacks save the choice before launching the matching
 * screen. Every launch clears the task, so the splash never stays on the back stack.
 */
package uz.i_tv.player.ui

import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivitySplashBinding
import app.ui.dialogs.AppTypeDialog as TypeSelectionDialog
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.core.utils.Constants
import uz.i_tv.core_old.CoreApp
import uz.i_tv.core_old.utils.AppTypeSwitcher
import uz.i_tv.player.MainActivity

class SplashActivity : AppCompatActivity(), TypeSelectionDialog.AppTypeListener {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Bound to the main looper so the navigation runnable, and any dialog it shows, runs on the UI
     * thread.
     */
    private val fakeLoadingHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this))

        setContentView(binding.root)
    }

    override fun onPause() {
        super.onPause()
        // Drops the pending navigation so it cannot start an activity or show a dialog while this
        // screen is paused.
        fakeLoadingHandler.removeCallbacks(navigateRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Posted again on every resume, so each return to the foreground waits the full 2500 ms.
        fakeLoadingHandler.postDelayed(navigateRunnable, 2500)
    }

    /**
     * The known types are only mirrored into AppTypeStore here, because AppTypeSwitcher already
     * holds them; any other value falls through to the dialog.
     */
    private fun navigateToNextScreen() {
        val appType = AppTypeSwitcher.getAppType(applicationContext)

        when (appType) {
            CoreApp.AppType.PHONE -> {
                AppTypeStore(applicationContext).saveAppType(Constants.AppType.PHONE)
                val intent = Intent(this, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK makes the launched screen the new root, so Back from it
                // exits instead of returning to the splash.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            CoreApp.AppType.TV -> {
                AppTypeStore(applicationContext).saveAppType(Constants.AppType.TV)
                val intent = Intent(
                    this,
                    uz.i_tv.tvlib.ui.main.MainMenuTVActivity_::class.java
                )
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }

            else -> {
                val dialog = TypeSelectionDialog()
                dialog.setListener(this)
                dialog.setMobileFocused(isPhoneDevice())
                // Not cancelable, so the user must pick a type before the app can go on.
                dialog.isCancelable = false
                dialog.show(supportFragmentManager, "TypeSelectionDialog")
            }
        }
    }

    /**
     * Returns true only if the device has no TV signs at all and has telephony. For example, a
     * touchscreen tablet without telephony returns false, and so does any device lacking a
     * touchscreen.
     */
    private fun isPhoneDevice(): Boolean {
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager

        return !(
        uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) ||
                packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
                !packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
        ) && packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
    }

    /**
     * Built at construction, before onResume first posts it, so the lazy handler always receives a
     * non-null runnable.
     */
    private val navigateRunnable = Runnable {
        navigateToNextScreen()
    }

    override fun onTvSelected() {
        val intent = Intent(
            this,
            uz.i_tv.tvlib.ui.main.MainMenuTVActivity_::class.java
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Writes both AppTypeStore and AppTypeSwitcher, so the next splash takes the TV branch
        // directly instead of showing the dialog again.
        AppTypeStore(this).saveAppType(Constants.AppType.TV)
        AppTypeSwitcher.setAppType(applicationContext, CoreApp.AppType.TV)
        startActivity(intent)
    }

    override fun onMobileSelected() {
        val intent = Intent(
            this,
            MainActivity::class.java
        )
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        AppTypeStore(this).saveAppType(Constants.AppType.PHONE)
        // Same two stores as the TV path, set to PHONE.
        AppTypeSwitcher.setAppType(applicationContext, CoreApp.AppType.PHONE)
        startActivity(intent)
    }
}
