/*
 * A launch screen that waits 2.5 s after each resume, then routes to the TV home or the phone main
 * activity. It routes first by the app type stored in PlayerPreferences; when none is stored, it
 * detects hardware features and asks through AppTypeDialog when they are ambiguous. Each route
 * saves both the app type and a platform string, so later launches skip detection. Notification
 * extras captured from launching or new intents are passed on only to the phone activity. onPause
 * cancels the pending navigation, so routing happens only while this screen is in the foreground.
 */
package uz.i_tv.player

import android.app.Activity
import android.app.UiModeManager
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.SplashBinding
import app.ui.dialogs.AppTypeDialog
import com.zeugmasolutions.localehelper.LocaleHelper
import org.koin.android.ext.android.inject
import uz.i_tv.core.utils.Constants
import uz.i_tv.core.utils.PlayerPreferences
import uz.i_tv.player_tv.ui.page_home.HomeActivity2

class SplashActivity : AppCompatActivity(), AppTypeDialog.AppTypeListener {

    private var notificationType: String? = null
    /**
     * These two ids are parsed from string extras, so missing or non-numeric values become null.
     */
    private var notificationId: Int? = null
    private var movieId: Int? = null

    private val prefs: PlayerPreferences by inject()

    private lateinit var binding: SplashBinding
    /**
     * A main-thread handler shared by onResume and onPause, so the delayed route runs on the UI
     * thread.
     */
    private val loadingHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    /**
     * A single Runnable instance is kept so that removeCallbacks in onPause can cancel the same
     * object that postDelayed scheduled.
     */
    private val navigateRunnable = Runnable {
        routeByDeviceType(this@SplashActivity)
    }

    private fun routeByDeviceType(activity: SplashActivity) {
        // A saved type wins; detection below runs only when the stored value is neither TV nor
        // PHONE.
        when (prefs.getAppType()) {
            Constants.AppType.TV -> {
                prefs.setPlatform("Android TV")
                openTvHome()
            }

            Constants.AppType.PHONE -> {
                prefs.setPlatform("Android")
                openMainPhone()
            }

            else -> {
                val pm = packageManager

                val supportsLeanback = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                } else false

                val hasTouch = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                val hasTelephony = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                val hasCamera = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                val hasGps = pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)

                // Counts as a phone only when all four features are present.
                val isTouchPhone = hasTouch && hasTelephony && hasCamera && hasGps
                val hasTouch2 = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                val hasTelephony2 = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                val hasCamera2 = pm.hasSystemFeature(PackageManager.FEATURE_CAMERA)
                val hasGps2 = pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
                // Repeats the same four feature queries but joins them with OR, so this is false
                // only when the device has none of them.
                val hasAnyTouch = hasTouch2 || hasTelephony2 || hasCamera2 || hasGps2

                // Branch order matters. A device with leanback goes to TV even if it has all four
                // phone features. A tablet with a touchscreen but no telephony, camera or GPS gets
                // hasAnyTouch true and isTouchPhone false, so it falls through to the dialog.
                when {
                    supportsLeanback || !hasAnyTouch -> {
                        prefs.setPlatform("Android TV")
                        openTvHome()
                    }
                    isTouchPhone -> {
                        prefs.setPlatform("Android")
                        openMainPhone()
                    }
                    else -> {
                        // Hybrid
                        AppTypeDialog().apply {
                            setListener(activity)
                            setMobileFocused(activity.isPhoneDevice())
                            // The dialog cannot be dismissed; routing continues only through
                            // onTvSelected or onMobileSelected.
                            setCancelable(false)
                        }.show(activity.supportFragmentManager, "TypeSelectionDialog")
                    }
                }
            }
        }
    }

    private fun isPhoneDevice(): Boolean {

        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        // True only when the UI mode is not television, the device lacks both television and
        // leanback features, and it has both touchscreen and telephony.
        return uiModeManager.currentModeType != Configuration.UI_MODE_TYPE_TELEVISION &&
                !packageManager.hasSystemFeature(PackageManager.FEATURE_TELEVISION) &&
                !packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) &&
                packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)

    }

    private fun openMainPhone() {
        // Saving PHONE here makes the next launch take the PHONE branch in routeByDeviceType
        // without detection.
        prefs.setAppType(Constants.AppType.PHONE)
        val intent = Intent(this, MainActivity3::class.java)
        intent.putExtra("notificationType", notificationType)
        intent.putExtra("notification_id", notificationId)
        intent.putExtra("movie_id", movieId)
        // CLEAR_TASK with NEW_TASK starts a fresh task, which also removes this splash screen from
        // the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    private fun openTvHome() {
        prefs.setAppType(Constants.AppType.TV)
        // The TV home receives none of the notification extras held in the fields.
        startActivity(Intent(this, HomeActivity2::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        })
        finish()
    }

    private fun setWindowFlag(flags: Int, on: Boolean) {
        val win = window
        val params = win.attributes
        if (on) {
            params.flags = params.flags or flags
        } else {
            // Clears only the given bits; for example, flags 0b1010 with mask 0b0010 becomes
            // 0b1000.
            params.flags = params.flags and flags.inv()
        }
        win.attributes = params
    }

    /**
     * On API 19 and 20 the status bar is made translucent, and the layout flags let content draw
     * beneath it. On API 21 and later the translucent flag is cleared again and the bar color
     * itself is set to transparent.
     */
    fun makeStatusBarTransparent(activity: Activity) {
        if (Build.VERSION.SDK_INT in 19..20) {
            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                true
            )
        }
        if (Build.VERSION.SDK_INT >= 19) {
            activity.window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        if (Build.VERSION.SDK_INT >= 21) {
            setWindowFlag(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                false
            )
            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onTvSelected() {
        prefs.setPlatform("Android TV")
        openTvHome()
    }

    override fun onMobileSelected() {
        prefs.setPlatform("Android")
        openMainPhone()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SplashBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        makeStatusBarTransparent(this)
        // Extras are read as strings under "notificationType", "notificationId" and "contentId".
        val extras = intent.extras
        if (extras != null) {
            notificationType = extras.getString("notificationType")
            notificationId = extras.getString("notificationId")?.toIntOrNull()
            movieId = extras.getString("contentId")?.toIntOrNull()
        }

        val locale = LocaleHelper.getLocale(this)
        // Stores the language of the current locale from LocaleHelper in preferences on each
        // creation.
        prefs.setLanguage(locale.language)
    }

    /**
     * Only the fields are updated, and only when the new intent has extras; otherwise the earlier
     * values stay.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val extras = intent?.extras
        if (extras != null) {
            notificationType = extras.getString("notificationType")
            notificationId = extras.getString("notificationId")?.toIntOrNull()
            movieId = extras.getString("contentId")?.toIntOrNull()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancels routing when the screen leaves the foreground, so no activity is started from
        // the background.
        loadingHandler.removeCallbacks(navigateRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Each resume restarts the full 2500 ms delay, including returns from the background.
        loadingHandler.postDelayed(navigateRunnable, 2500)
    }
}
