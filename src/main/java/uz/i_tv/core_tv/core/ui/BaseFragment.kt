/*
 * Base class for the app's fragments. It calls setupViews once the view exists and unpacks Result2
 * values into loading, success and error callbacks. It sends each error to an overridable handler
 * chosen by the error's throwable type. Most handlers show an info toast at the top of the screen;
 * the unauthorized handler instead clears the stored session in the injected preferences and signs
 * out of Google. Coroutines started through it are tied to the fragment's lifecycleScope.
 */
package uz.i_tv.core_tv.core.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import ig.ErrorToastBinding
import ig.InfoToastBinding
import ig.ToastSuccessBinding
import app.settings.AppPreferences
import org.koin.android.ext.android.inject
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

abstract class BaseFragment : Fragment, View.OnClickListener {

    companion object

    open fun onLoadingShown() {}
    open fun onLoadingHidden() {}

    /**
     * Injected lazily by Koin on first access; holds the device key, login key, account name and
     * authenticated flag that hasSession reads and handleUnauthorized clears.
     */
    val viewModel: AppPreferences by inject()

    private var loading: Boolean = false
        /**
         * The setter calls the matching hook on every assignment, even when the value is
         * unchanged, and before the field is updated; collect assigns it for each result, so a run
         * of three Empty results calls onLoadingShown three times.
         */
        private set(value) {
            if (value) onLoadingShown()
            else onLoadingHidden()
            field = value
        }

    constructor() : super()
    constructor(@LayoutRes layout: Int) : super(layout)

    /**
     * setupViews runs after the base onViewCreated, once for each view creation, so it runs again
     * whenever the view is recreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onClick(v: View?) {}

    abstract fun setupViews()

    override fun onDestroy() {
        // Nothing is recorded when the fragment was created without an arguments bundle.
        arguments?.putBoolean("HAS_STATE", true)
        super.onDestroy()
    }

    protected fun hasSession(): Boolean = viewModel.isAuthenticated

    /**
     * A member extension, so the default onError can reach this fragment's handleError; Empty
     * reports loading true and calls nothing else, Success passes its data to onSuccess, and Error
     * passes its model to onError.
     */
    fun <T> Result2<T>.collect(
        onError: (ErrorModel2) -> Unit = { handleError(it) },
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (T) -> Unit,
    ) {
        // Any result other than Empty (loading) clears the flag, so both Success and Error end the loading
        // state.
        loading = this == Result2.Empty
        onLoading(loading)
        when (this) {
            is Result2.Success -> onSuccess(data)
            is Result2.Error -> onError(error)
            else -> Unit
        }
    }

    /**
     * Launches into lifecycleScope, so the job is cancelled when the fragment's lifecycle is
     * destroyed; with the default empty context the scope's own dispatcher is used.
     */
    protected fun launchScoped(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = lifecycleScope.launch(context, start, block)

    /**
     * Same as launchScoped with the default context and start, so it relies on lifecycleScope's
     * main-thread dispatcher.
     */
    protected fun launchOnMain(block: suspend CoroutineScope.() -> Unit): Job = launchScoped(block = block)

    open fun handleError(error: ErrorModel2) {
        // Branches are tried in order and the first matching type wins, so a throwable that fits
        // several types goes to the earliest one; a null throwable or an unlisted type is ignored
        // and nothing is shown.
        when (val t = error.throwable) {
            is JsonNotCompatibleException -> showJsonError(t.message)

            is NullPointerException -> showNullError(t.message)

            is UnauthorizedUserException -> handleUnauthorized(t.message)

            is PaymentRequiredException ->
                showPaymentRequired(t.recommendations, t.message)

            is AccessDeniedException -> showAccessDenied(t.message)

            is NotFoundException -> showNotFound(t.message)

            is SessionLimitFullException ->
                showSessionLimit(t.message, t.sessions)

            is ValidationErrorException -> showValidationError(t.message)

            is ServerErrorException -> showServerError(t.message)

            is RemoteException -> showRemoteError(t.message)

            is HttpException -> showHttpError(t.message)
        }
    }
    open fun showJsonError(message: String?) {
        showInfoToast(message)
    }

    open fun showNullError(message: String?) {
        showInfoToast(message)
    }

    /**
     * The message is ignored. The stored keys, account name and flag are wiped before
     * requireActivity is called, so if the fragment is detached the preferences are already
     * cleared when it throws and the Google sign-out never starts.
     */
    open fun handleUnauthorized(message: String?) {
        viewModel.apply {
            deviceKey = null
            loginKey = null
            setAccountName(null)
            isAuthenticated = false
        }
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
        googleSignInClient.signOut()
    }

    /**
     * Does nothing unless a subclass overrides it, so a payment error shows nothing by default.
     */
    open fun showPaymentRequired(
        model: RecommendedSubscribeDataModel?,
        message: String?
    ) {
    }

    open fun showAccessDenied(message: String?) {
        showInfoToast(message)
    }

    open fun showNotFound(message: String?) {
        showInfoToast(message)
    }

    /**
     * The default shows only the message and leaves the session list for overrides.
     */
    open fun showSessionLimit(
        message: String?,
        sessions: List<SessionDataModel>?
    ) {
        showInfoToast(message)
    }

    open fun showValidationError(message: String?) {
        showInfoToast(message)
    }

    open fun showServerError(message: String?) {
        showInfoToast(message)
    }

    open fun showRemoteError(message: String?) {
        showInfoToast(message)
    }

    open fun showHttpError(message: String?) {
        showInfoToast(message)
    }

    /**
     * Inflates a fresh layout on every call and shows it across the top, 20 pixels down, for the
     * long duration; requireContext throws if the fragment is detached.
     */
    protected fun showInfoToast(message: String?) {
        val toastBinding = InfoToastBinding.inflate(layoutInflater)
        toastBinding.tvMessage.text = message

        Toast(requireContext()).apply {
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 20)
            duration = Toast.LENGTH_LONG
            view = toastBinding.root
            show()
        }
    }

    /**
     * Same placement and duration as showInfoToast, with the success layout.
     */
    protected fun showSuccessToast(message: String?) {
        val toastBinding = ToastSuccessBinding.inflate(layoutInflater)
        toastBinding.tvMessage.text = message

        Toast(requireContext()).apply {
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 20)
            duration = Toast.LENGTH_LONG
            view = toastBinding.root
            show()
        }
    }

    /** Back pressed while this page is shown; true when the page handled it. */
    open fun onBackPressed(): Boolean = false

    /** Hands control back to whatever holds this screen; a page in a side menu overrides it. */
    open fun goBack() {}

    /**
     * Alias for showErrorToast, which uses the error layout with the same placement as the other
     * toasts.
     */
    protected fun showError(message: String?) = showErrorToast(message)

    protected fun showErrorToast(message: String?) {
        val toastBinding = ErrorToastBinding.inflate(layoutInflater)
        toastBinding.tvMessage.text = message

        Toast(requireContext()).apply {
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 20)
            duration = Toast.LENGTH_LONG
            view = toastBinding.root
            show()
        }
    }
}
