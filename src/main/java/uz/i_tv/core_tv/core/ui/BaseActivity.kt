/*
 * Base screen that turns loaded results and network failures into calls to overridable hooks,
 * shows messages as a custom toast at the top, and applies a stored font scale and locale through
 * a locale helper delegate. A result goes through collectResource: Empty turns loading on, any
 * other result turns it off, then Success data goes to the caller and Error goes to handleError,
 * which picks a hook by exception type. Most hooks default to showToast. onUnauthorized instead
 * clears stored login state and signs out of Google. The locale delegate is told of create, pause
 * and resume, and attachBaseContext already reads settings before the screen's context is set.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package uz.i_tv.core_tv.core.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegate
import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl
import com.zeugmasolutions.localehelper.LocaleHelper
import app.settings.AppPreferences
import ig.ErrorToastBinding
import org.koin.android.ext.android.getKoinScope
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import retrofit2.HttpException
import uz.i_tv.core_tv.core.network.AccessDeniedException
import uz.i_tv.core_tv.core.network.JsonNotCompatibleException
import uz.i_tv.core_tv.core.network.NotFoundException
import uz.i_tv.core_tv.core.network.PaymentRequiredException
import uz.i_tv.core_tv.core.network.RemoteException
import uz.i_tv.core_tv.core.network.ServerErrorException
import uz.i_tv.core_tv.core.network.SessionLimitFullException
import uz.i_tv.core_tv.core.network.UnauthorizedUserException
import uz.i_tv.core_tv.core.network.ValidationErrorException
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.core_tv.model.user.SessionDataModel
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
    /**
     * Last value given to setLoading; collectResource passes it to onLoading right after setting
     * it.
     */
    private var isLoading = false
    private val localeDelegate: LocaleHelperActivityDelegate = LocaleHelperActivityDelegateImpl()

    /**
     * Resolved from Koin on first read and then reused; the first read can come from
     * attachBaseContext, before onCreate.
     */
    private val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get<AppPreferences>()
    }

    val settings: AppPreferences
        get() = settingsLazy.value


    /**
     * Read fresh from settings on every access, so it turns false right after onUnauthorized runs.
     */
    protected val isLoggedIn: Boolean get() = settings.isAuthenticated

    protected fun isAuthorized() = isLoggedIn

    /**
     * By default a 402 answer only forwards to showRecommendedSubscribe, so a screen can override
     * either method.
     */
    open fun onPaymentRequired(list: RecommendedSubscribeDataModel?, message: String?) {
        showRecommendedSubscribe(list, message)
    }

    /** What a 402 answer shows; screens with a subscription offer show it here. */
    open fun showRecommendedSubscribe(data: RecommendedSubscribeDataModel?, subTitle: String?) {
        showToast(subTitle)
    }

    fun showError(message: String?) = showToast(message)

    /** The result's data, when it is there, goes to onSuccess; errors go to handleError. */
    fun <T> handleResult(result: Result2<T?>, onSuccess: (T) -> Unit) =
        result.collectResource { if (it != null) onSuccess(it) }

    open fun showLoading() {}

    open fun hideLoading() {}

    /**
     * The first matching type wins, so a type must be listed before any type it extends; a
     * throwable that matches no branch shows nothing.
     */
    open fun handleError(errorModel: ErrorModel2) {
        when (val ex = errorModel.throwable) {
            is JsonNotCompatibleException -> onJsonError(ex.message)
            is NullPointerException -> onNullError(ex.message)
            is UnauthorizedUserException -> onUnauthorized(ex.message)
            is PaymentRequiredException -> onPaymentRequired(
                ex.recommendations, ex.message
            )
            is AccessDeniedException -> onAccessDenied(ex.message)
            is NotFoundException -> onNotFound(ex.message)
            is SessionLimitFullException -> onSessionLimitFull(ex.message, ex.sessions)
            is ValidationErrorException -> onValidationError(ex.message)
            is ServerErrorException -> onServerError(ex.message)
            is RemoteException -> onRemoteError(ex.message)
            is HttpException -> onHttpError(ex.message)
        }
    }

    open fun onValidationError(message: String?) {
        showToast(message)
    }

    open fun onHttpError(message: String?) {
        showToast(message)
    }

    open fun onNullError(message: String?) {
        showToast(message)
    }

    /**
     * The default ignores the session list and only shows the message.
     */
    open fun onSessionLimitFull(
        message: String?,
        sessions: List<SessionDataModel>?
    ) {
        showToast(message)
    }

    open fun onJsonError(message: String?) {
        showToast(message)
    }

    /**
     * Clears the device key, login key, account name and authentication flag, then signs out the
     * Google client built with default sign-in options; no message is shown.
     */
    open fun onUnauthorized(msg: String?) {
        settings.deviceKey = null
        settings.loginKey = null
        settings.setAccountName(null)
        settings.isAuthenticated = false
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val googleSignInClient = GoogleSignIn.getClient(this, gso)
        googleSignInClient.signOut()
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

    /**
     * Inflates a custom layout for each call; a null message leaves the text empty.
     */
    protected fun showToast(message: String?) {
        val binding = ErrorToastBinding.inflate(layoutInflater).apply {
            tvMessage.text = message
        }

        Toast(this).apply {
            // Stretches across the full width at the top, 20 pixels below the edge.
            setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 20)
            setDuration(Toast.LENGTH_LONG)
            view = binding.root
        }.show()
    }

    /**
     * Example: Empty calls showLoading and onLoading(true) and nothing else; Success calls
     * hideLoading, onLoading(false), then onSuccess(data); Error calls hideLoading,
     * onLoading(false), then onError, which defaults to handleError.
     */
    fun <T> Result2<T>.collectResource(
        onError: (ErrorModel2) -> Unit = { handleError(it) },
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (T) -> Unit,
    ) {
        setLoading(this == Result2.Empty)
        onLoading(isLoading)

        when (this) {
            is Result2.Success -> onSuccess(data)
            is Result2.Error -> onError(error)
            Result2.Empty -> {}
        }
    }

    /**
     * hideLoading runs for every non-Empty result, even when loading was never shown, so overrides
     * must accept repeated calls.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
        this.isLoading = isLoading
    }

    /** A coroutine on the screen's lifecycle scope (cancelled when the screen is destroyed). */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)

    /**
     * Unlike launch, lets the caller choose the extra context, such as a dispatcher, and the start
     * mode.
     */
    protected fun launchScoped(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return lifecycleScope.launch(context, start, block)
    }

    /**
     * The locale delegate gets each lifecycle step just after the framework's own.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        localeDelegate.onCreate(this)
    }

    override fun onPause() {
        super.onPause()
        localeDelegate.onPaused()
    }

    override fun onResume() {
        super.onResume()
        localeDelegate.onResumed(this)
    }

    /**
     * Every AppCompat delegate lookup is wrapped by the locale delegate.
     */
    override fun getDelegate(): AppCompatDelegate {
        return localeDelegate.getAppCompatDelegate(super.getDelegate())
    }

    /**
     * The application context is passed through the locale delegate before it is returned.
     */
    override fun getApplicationContext(): Context {
        return localeDelegate.getApplicationContext(super.getApplicationContext())
    }

    override fun attachBaseContext(newBase: Context) {
        // A copy is made so the incoming configuration is not changed; only the font scale from
        // settings is replaced.
        val configuration = Configuration(newBase.resources.configuration)
        configuration.fontScale = settings.fontScale.scale
        // Must run before the resources are first read, which is why it comes before
        // super.attachBaseContext.
        applyOverrideConfiguration(configuration)
        super.attachBaseContext(localeDelegate.attachBaseContext(newBase))
    }


    /**
     * Contexts made for another configuration also go through LocaleHelper.onAttach.
     */
    override fun createConfigurationContext(overrideConfiguration: Configuration): Context {
        return LocaleHelper.onAttach(super.createConfigurationContext(overrideConfiguration))
    }

    /**
     * Hands the new locale and this screen to the locale delegate.
     */
    open fun setLocale(locale: Locale) {
        localeDelegate.setLocale(this, locale)
    }
}
