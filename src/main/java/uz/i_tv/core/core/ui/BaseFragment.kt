/*
 * Base fragment with the same pattern as the dialog base. Subclasses build their UI in setupViews,
 * send Result values through collect, and let handleError route each known exception to an
 * overridable show method that defaults to a top-aligned custom toast. It also acts as a
 * View.OnClickListener with an empty onClick. An unauthorized error clears the stored credentials.
 * Navigation goes up through the Navigation component, and coroutines run in the fragment's
 * lifecycleScope.
 */
package uz.i_tv.core.core.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import databinding.ToastLayoutBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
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
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class BaseFragment : Fragment, View.OnClickListener {

    constructor(@LayoutRes layout: Int) : super(layout)

    constructor() : super()

    companion object

    /**
     * Public and injected lazily by Koin, and both isAvailable and onUnauthorized go through it.
     */
    val playerPreferences: PlayerPreferences by inject()

    open fun showLoading() {
    }

    open fun hideLoading() {
    }

    private var loading = false

    /**
     * Calls the show or hide hook before storing the flag, so hideLoading runs for every
     * non-loading result.
     */
    private fun setLoading(value: Boolean) {
        if (value) showLoading()
        else hideLoading()
        loading = value
    }

    protected fun navigateBack() {
        // findNavController throws unless the fragment is inside a navigation host, and navigateUp
        // does nothing when there is nowhere up to go.
        findNavController().navigateUp()
    }


    protected fun showToast(message: String?) {
        // Builds the toast view with this fragment's inflater, and requireContext throws if the
        // fragment is detached.
        val binding = ToastLayoutBinding.inflate(layoutInflater)
        binding.messageView.text = message
        Toast(requireContext()).apply {
            setGravity(Gravity.TOP, 0, 0)
            duration = Toast.LENGTH_LONG
            view = binding.root
            show()
        }
    }

    open fun showJsonError(message: String?) {
        showToast(message)
    }

    open fun showNullError(message: String?) {
        showToast(message)
    }

    open fun showHttpError(message: String?) {
        showToast(message)
    }

    open fun showRemoteError(message: String?) {
        showToast(message)
    }

    open fun showAccessDenied(message: String?) {
        showToast(message)
    }

    open fun showNotFound(message: String?) {
        showToast(message)
    }

    open fun showSessionLimit(message: String?, sessions: List<SessionDataModel>?) {
        showToast(message)
    }

    open fun showValidationError(message: String?) {
        showToast(message)
    }

    open fun showServerError(message: String?) {
        showToast(message)
    }

    /**
     * Unlike the other handlers, the default shows nothing, so a payment-required error stays
     * silent unless a subclass overrides this.
     */
    open fun showPaymentRequired(errorData: PaymentRequiredExceptionData?, message: String?) {
    }

    open fun onUnauthorized(message: String?) {
        // Clears device key, login and account name before the auth flag, so an override that
        // skips super leaves them stored.
        playerPreferences.setDeviceKey(null)
        playerPreferences.setLogin(null)
        playerPreferences.setAccountName(null)
        playerPreferences.setAuthStatus(false)
    }

    open fun handleError(error: ErrorModel) {
        // The first matching type wins, so a listed type that extends another must sit above it.
        // Any other throwable is ignored without a message.
        when (val throwable = error.throwable) {
            is JsonNotCompatibleException -> showJsonError(throwable.message)
            is NullPointerException -> showNullError(throwable.message)
            is UnauthorizedUserException -> {
                onUnauthorized(throwable.message)
            }

            is PaymentRequiredException -> showPaymentRequired(
                throwable.errorData,
                throwable.message
            )

            is AccessDeniedException -> showAccessDenied(throwable.message)
            is NotFoundException -> showNotFound(throwable.message)
            is SessionLimitFullException -> showSessionLimit(throwable.message, throwable.sessions)
            is ValidationErrorException -> showValidationError(throwable.message)
            is ServerErrorException -> showServerError(throwable.message)
            is RemoteException -> showRemoteError(throwable.message)
            is HttpException -> showHttpError(throwable.message)
            else -> {
            }
        }
    }

    fun <T : Any> Result<T>.collect(
        onError: (ErrorModel) -> Unit = { handleError(it) },
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (T) -> Unit
    ) {
        // With Success(data), setLoading(false) calls hideLoading, onLoading receives false, and
        // then onSuccess(data) runs. With Loading, only showLoading and onLoading(true) run.
        setLoading(this == Result.Loading)
        onLoading(loading)
        when (this) {
            is Result.Success -> {
                onSuccess(this.data)
            }

            is Result.Error -> onError(this.error)
            else -> {
                //Do nothing
            }
        }
    }

    override fun onDestroy() {
        // Writes HAS_STATE into the arguments bundle so later readers of it can tell this instance
        // was destroyed. This is skipped when arguments are null.
        arguments?.let {
            it.putBoolean("HAS_STATE", true)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, so the layout from the constructor already exists when setupViews
        // binds to it.
        setupViews()
    }

    abstract fun setupViews()

    /**
     * The empty default only matters for views whose click listener a subclass sets to this
     * fragment.
     */
    override fun onClick(view: View) {
    }

    protected fun isAvailable(): Boolean = playerPreferences.isAuthenticated()

    protected fun launchInLifecycle(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // lifecycleScope follows the fragment and not its view, so the coroutine is cancelled in
        // onDestroy and can outlive onDestroyView.
        lifecycleScope.launch(context, start, block)
    }
}
