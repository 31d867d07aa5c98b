/*
 * Shows a login code on a TV and keeps it refreshed. onCreate gathers device details and asks the
 * presenter for a code. showCode then displays it and stores it in currentCode, and
 * scheduleCodeRefresh arms a 5-second timer that passes the stored code to presenter.refreshCode.
 * The presenter also toggles the progress and code views through the AuthViaCodeView callbacks. On
 * onLoginSuccess the login state is saved and the main menu opens in a fresh task.
 */
package uz.i_tv.tvlib.ui.login.via_code

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import authinteractor.AuthViaCodeInteractor
import authpresenter.AuthViaCodePresenter
import authpresenter.AuthViaCodePresenterImpl
import uz.i_tv.core_old.utils.AppTypeSwitcher
import uz.i_tv.core_old.utils.DeviceInfoUtils
import uz.i_tv.core_old.utils.MessageUtil
import uz.i_tv.tvlib.ui.main.MainMenuTVActivity_
import resources.LayoutIds
import resources.ViewIds

class AuthViaCodeTVActivity : AppCompatActivity(), AuthViaCodeView {

    private val presenter: AuthViaCodePresenter by lazy {
        AuthViaCodePresenterImpl(
            this,
            AuthViaCodeInteractor(this)
        )
    }
    /**
     * Bound to the looper of the thread that constructs the activity, which is the main thread, so
     * the refresh runs on the UI thread.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)
    private val timeoutRunnable: Runnable = Runnable { onRefreshTimeout() }
    /**
     * Holds the last code passed to showCode. onRefreshTimeout sends this value back to the
     * presenter.
     */
    private var currentCode: String = ""

    private fun onRefreshTimeout() {
        presenter.refreshCode(currentCode)
    }

    /**
     * Removing first keeps at most one refresh pending. Repeated calls restart the 5000 ms
     * countdown instead of stacking timers.
     */
    override fun scheduleCodeRefresh() {
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, 5000L)
    }

    override fun showMessage(msg: String) {
        MessageUtil.show(msg, this)
    }

    override fun showCode(code: String) {
        findViewById<TextView>(ViewIds.codeText).text = code
        currentCode = code
    }

    override fun onLoginSuccess(login: String) {
        AppTypeSwitcher.setLoggedIn(this, true)
        AppTypeSwitcher.setLogin(this, login)
        // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so Back
        // from the main menu cannot return to this screen.
        startActivity(Intent(this, MainMenuTVActivity_::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityAuthViaCode)

        val deviceType = DeviceInfoUtils.getDeviceType(this)
        val deviceModel = DeviceInfoUtils.getDeviceModel()
        val deviceBrand = DeviceInfoUtils.getDeviceBrand()
        val appVersion = DeviceInfoUtils.getAppVersion()
        val firebaseToken = DeviceInfoUtils.getFirebaseToken(this)
        presenter.requestCode(deviceType, deviceModel, deviceBrand, appVersion, firebaseToken)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending refresh so the presenter is not called after the activity is
        // destroyed.
        handler.removeCallbacks(timeoutRunnable)
    }


    override fun hideProgress() {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.GONE
        findViewById<LinearLayout>(ViewIds.codeContainer).visibility = View.VISIBLE
    }

    override fun showProgress() {
        findViewById<ProgressBar>(ViewIds.progressBar).visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the code container's space in the layout while loading.
        findViewById<LinearLayout>(ViewIds.codeContainer).visibility = View.INVISIBLE
    }
}
