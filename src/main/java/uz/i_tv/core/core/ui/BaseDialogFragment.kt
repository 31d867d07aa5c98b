/*
 * Base dialog whose subclasses build their UI in setupViews, which runs after the view is created.
 * Result values go through the collect extension. It switches the loading hooks, passes data to
 * onSuccess and sends errors to handleError. handleError maps each known exception type to an
 * overridable show method, and by default each of those shows a top-aligned custom toast. The
 * loading flag is the only mutable state, and only setLoading writes it.
 */
package uz.i_tv.core.core.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import databinding.ToastLayoutBinding
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import uz.i_tv.core.R.style as ThemeResources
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

abstract class BaseDialogFragment : DialogFragment {

    constructor(@LayoutRes layoutId: Int) : super(layoutId)

    constructor() : super()

    companion object

    private val playerPreferences: PlayerPreferences by inject()

    override fun getTheme(): Int = ThemeResources.dialogTheme

    open fun showLoading() {
    }

    open fun hideLoading() {
    }

    private var loading = false

    /**
     * Runs the show or hide hook before storing the flag, so hideLoading runs for every
     * non-loading result even when showLoading never ran.
     */
    private fun setLoading(value: Boolean) {
        if (value) showLoading()
        else hideLoading()
        loading = value
    }

    // 0: full width at the bottom of the screen, anything else: full screen
    fun setDialogLayout(layoutType: Int) {
        // Has no effect while the dialog or its window is null, so it only works after the dialog
        // has been created.
        dialog?.let {
            if (layoutType == 0) {
                it.window?.setGravity(Gravity.BOTTOM)
                it.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            } else {
                // Only the size changes here, and gravity is left as the theme or an earlier
                // type-0 call set it.
                it.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            }
        }
    }

    protected fun close() {
        dismiss()
    }


    protected fun showToast(message: String?) {
        // Uses this fragment's inflater for the custom view, and requireContext throws if the
        // dialog is no longer attached.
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

    open fun showPaymentRequired(
        errorData: PaymentRequiredExceptionData?,
        message: String?
    ) {
        showToast(message)
    }

    open fun onUnauthorized(message: String?) {
        // Only the auth flag is cleared and no toast is shown, while BaseFragment's version also
        // clears device key, login and account name.
        playerPreferences.setAuthStatus(false)
    }

    open fun handleError(error: ErrorModel) {
        // Branches are tried top to bottom and the first matching type wins, so a listed type that
        // extends another must stay above it. Throwables that match no branch are dropped without
        // any message.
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
        // A Loading result calls showLoading and onLoading(true) and then stops. A Success calls
        // hideLoading and onLoading(false), then onSuccess with its data. An Error is hidden the
        // same way and then goes to onError, which defaults to handleError.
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
        // Marks the arguments bundle with HAS_STATE so later readers of these arguments can tell
        // this instance was destroyed. This is skipped when no arguments were set.
        arguments?.let {
            it.putBoolean("HAS_STATE", true)
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so subclasses see the view built from the constructor's layout.
        setupViews()
    }

    abstract fun setupViews()
}
