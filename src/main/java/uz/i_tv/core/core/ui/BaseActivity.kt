/*
 * Base activity for screens that consume Result values. The collect extension updates a loading
 * flag, fires the loading hooks and passes success data or the error to callbacks. By default,
 * errors go to dispatchError, which picks an open handler by the throwable's type; most handlers
 * show a custom toast at the top of the screen. An unauthorized error clears the stored login in
 * the Koin-injected PlayerPreferences. The class also has helpers for launching coroutines tied to
 * the lifecycle and for making the status bar transparent.
 */
package uz.i_tv.core.core.ui

import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity
import databinding.ToastLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import uz.i_tv.core.core.network.AccessDeniedException
import uz.i_tv.core.core.network.JsonNotCompatibleException
import uz.i_tv.core.core.network.NotFoundException
import uz.i_tv.core.core.network.PaymentRequiredException
import uz.i_tv.core.core.network.RemoteException
import uz.i_tv.core.core.network.ServerErrorException
import uz.i_tv.core.core.network.SessionLimitFullException
import uz.i_tv.core.core.network.UnauthorizedUserException
import uz.i_tv.core.core.network.ValidationErrorException
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.PaymentRequiredExceptionData
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.core.utils.PlayerPreferences

abstract class BaseActivity : LocaleAwareCompatActivity() {

    companion object

    /**
     * Holds the value from the most recent collect call; only setLoading writes it.
     */
    private var loading = false

    val authStorage: PlayerPreferences by inject()

    // Updates the loading state and passes the result to the matching callback
    fun <T> Result<T>.collect(
        onError: (error: ErrorModel) -> Unit = { error ->
            dispatchError(error)
        },
        onLoading: (loading: Boolean) -> Unit = {},
        onSuccess: (data: T) -> Unit,
    ) {
        // Only Result.Loading sets loading to true; Success and Error both end it. setLoading runs
        // first so that onLoading receives the updated value.
        setLoading(this == Result.Loading)
        onLoading(this@BaseActivity.loading)
        // A Loading result reaches neither onSuccess nor onError.
        if (this is Result.Success) {
            onSuccess.invoke(this.data)
        } else if (this is Result.Error) {
            onError.invoke(this.error)
        }
    }

    protected fun launchInLifecycle(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // lifecycleScope cancels the coroutine when the activity is destroyed, so the block must
        // not outlive the screen.
        lifecycleScope.launch(
            context, start, block
        )
    }

    @JvmName("updateLoading")
    private fun setLoading(loading: Boolean) {
        // The hooks fire on every collect, even when the state has not changed. For example, two
        // Success results in a row call onLoadingFinished twice.
        if (loading) {
            onLoadingStarted()
        } else {
            onLoadingFinished()
        }
        this.loading = loading
    }

    /**
     * On API 19–20, the translucent status flag is set. From API 21 on, that flag is cleared and
     * the bar colour is made transparent instead. The layout flags, applied from API 19 on, let
     * content draw behind the status bar.
     */
    protected fun makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
        ) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    private fun setWindowFlag(bits: Int, on: Boolean) {
        val win = window
        val winParams = win.attributes
        if (on) {
            // OR sets the given bits, and AND with the inverted bits clears only them, leaving
            // other window flags as they were.
            winParams.flags = winParams.flags or bits
        } else {
            winParams.flags = winParams.flags and bits.inv()
        }
        // The changed attributes take effect only when they are assigned back to the window.
        win.attributes = winParams
    }


    protected fun showToast(message: String?) {
        // The toast uses an inflated custom layout instead of the default text toast, shown long
        // at the top.
        val binding = ToastLayoutBinding.inflate(layoutInflater)
        binding.message.text = message
        Toast(this).apply {
            setGravity(Gravity.TOP, 0, 0)
            duration = Toast.LENGTH_LONG
            view = binding.root
            show()
        }
    }

    open fun onLoadingStarted() {

    }

    open fun onLoadingFinished() {

    }

    protected fun isAuthorized(): Boolean {
        return authStorage.isAuthenticated()
    }

    open fun dispatchError(error: ErrorModel) {
        // Branches are checked in order and the first matching type wins, so a more specific
        // exception type must come before a broader one. There is no else branch, so throwables of
        // any other type, or a null throwable, are silently ignored.
        when (error.throwable) {
            is JsonNotCompatibleException -> onJsonNotCompatible(error.throwable?.message)
            is NullPointerException -> onNullPointer(error.throwable?.message)
            is UnauthorizedUserException -> onUnauthorizedUser(error.throwable?.message)

            is PaymentRequiredException -> {
                // The smart cast gives access to errorData, which the handler receives along with
                // the message.
                onPaymentRequired(
                    error.throwable.errorData,
                    error.throwable?.message
                )
            }

            is AccessDeniedException -> onAccessDenied(error.throwable?.message)
            is NotFoundException -> onNotFound(error.throwable?.message)
            is SessionLimitFullException -> onSessionLimitFull(error.throwable?.message,
                error.throwable.sessions)

            is ValidationErrorException -> onValidationError(error.throwable?.message)
            is ServerErrorException -> onServerError(error.throwable?.message)
            is RemoteException -> onRemoteError(error.throwable?.message)
            is HttpException -> onHttpError(error.throwable?.message)
        }
    }

    open fun onValidationError(message: String?) {
        showToast(message)
    }

    open fun onJsonNotCompatible(message: String?) {
        showToast(message)
    }

    open fun onNullPointer(message: String?) {
        showToast(message)
    }

    open fun onNotFound(message: String?) {
        showToast(message)
    }

    open fun onAccessDenied(message: String?) {
        showToast(message)
    }

    open fun onServerError(message: String?) {
        showToast(message)
    }

    open fun onRemoteError(message: String?) {
        showToast(message)
    }

    open fun onHttpError(message: String?) {
        showToast(message)
    }

    /**
     * No toast is shown by default; subclasses decide how to react to a payment requirement.
     */
    open fun onPaymentRequired(errorData: PaymentRequiredExceptionData?, message: String?) {
    }

    open fun onSessionLimitFull(message: String?, sessions: List<SessionDataModel?>?) {
        showToast(message)
    }

    /**
     * Instead of showing a toast, the default clears the device key, login and account name and
     * marks the user as unauthenticated.
     */
    open fun onUnauthorizedUser(message: String?) {
        authStorage.setDeviceKey(null)
        authStorage.setLogin(null)
        authStorage.setAccountName(null)
        authStorage.setAuthStatus(false)
    }
}
