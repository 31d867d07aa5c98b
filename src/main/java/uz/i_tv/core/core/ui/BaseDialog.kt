/*
 * Base for dialog fragments that inflate a given layout, size their window once the view exists
 * and route network results to overridable handlers. onCreateView makes the window background
 * transparent and the dialog cancelable. onViewCreated sets the window width from getWidthMode and
 * then calls the subclass's onDialogReady. collect unwraps a Result into loading hooks, a success
 * callback or handleError, which dispatches by exception type to open handlers that by default
 * show the message in a custom top-aligned toast. An unauthorized error instead clears the auth
 * status in the injected PlayerPreferences.
 */
package uz.i_tv.core.core.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import databinding.ToastLayoutBinding
import org.koin.android.ext.android.inject
import retrofit2.HttpException
import tf.ScreenHelper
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

abstract class BaseDialog(@LayoutRes layoutRes: Int) : DialogFragment(layoutRes) {

    private val managerLazy: Lazy<PlayerPreferences> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    private var loading = false

    /**
     * Returning WRAP_CONTENT wraps the window in both directions. Any other value gives a window
     * nearly as wide as the screen, with wrapped height.
     */
    open fun getWidthMode() = WindowManager.LayoutParams.FILL_PARENT

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Applied before the superclass inflates the layout passed to the constructor, so only the
        // inflated view's own background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.setCancelable(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    abstract fun onDialogReady()

    open fun onPaymentRequired(exception: PaymentRequiredExceptionData?, msg: String?) {
        showToast(msg)
    }

    open fun onAccessDenied(msg: String?) {
        showToast(msg)
    }

    open fun onNotFound(msg: String?) {
        showToast(msg)
    }

    open fun onSessionLimitFull(msg: String?, list: List<SessionDataModel>?) {
        showToast(msg)
    }

    open fun onValidationError(msg: String?) {
        showToast(msg)
    }

    /**
     * This is the only handler that shows no toast; it marks the user signed out in
     * PlayerPreferences instead.
     */
    open fun onUnauthorized(msg: String?) {
        getLoadingManager().setAuthStatus(false)
    }

    open fun onServerError(msg: String?) {
        showToast(msg)
    }

    open fun onJsonNotCompatible(msg: String?) {
        showToast(msg)
    }

    open fun onRemoteError(msg: String?) {
        showToast(msg)
    }

    open fun onHttpError(msg: String?) {
       showToast(msg)
    }

    open fun onNullPointer(msg: String?) {
        showToast(msg)
    }

    open fun onLoadingStart() {
    }

    open fun onLoadingEnd() {
    }

    protected fun showToast(msg: String?) {
        // Builds a long toast at the top of the screen with the custom toast layout as its view. A
        // null msg leaves the text empty, and requireContext throws if the dialog is detached.
        val binding = ToastLayoutBinding.inflate(layoutInflater)
        binding.message.text = msg
        val t = Toast(requireContext())
        t.setGravity(Gravity.TOP, 0, 0)
        t.duration = Toast.LENGTH_LONG
        t.view = binding.getRoot()
        t.show()
    }

    open fun handleError(error: ErrorModel) {
        // The first matching branch wins, and throwables of any other type are ignored without a
        // handler call.
        when (error.throwable) {

            is JsonNotCompatibleException -> {
                onJsonNotCompatible(error.throwable.message)
            }

            is NullPointerException -> {
                onNullPointer(error.throwable.message)
            }

            is UnauthorizedUserException -> {
                onUnauthorized(error.throwable.message)
            }

            is PaymentRequiredException -> {
                onPaymentRequired(error.throwable.errorData, error.throwable.message)
            }

            is AccessDeniedException -> {
                onAccessDenied(error.throwable.message)
            }

            is NotFoundException -> {
                onNotFound(error.throwable.message)
            }

            is SessionLimitFullException -> {
                onSessionLimitFull(error.throwable.message, error.throwable.sessions)
            }

            is ValidationErrorException -> {
                onValidationError(error.throwable.message)
            }

            is ServerErrorException -> {
                onServerError(error.throwable.message)
            }

            is RemoteException -> {
                onRemoteError(error.throwable.message)
            }

            is HttpException -> {
                onHttpError(error.throwable.message)
            }
        }
    }

    fun <T : Any?> collect(
        result: Result<T>,
        onError: (ErrorModel) -> Unit = { handleError(it) },
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (T) -> Unit
    ) {
        // Each result fires onLoadingStart for Loading or onLoadingEnd otherwise, then passes the
        // new flag to onLoading, all before any success or error callback.
        setLoading(result is Result.Loading)
        onLoading(loading)

        when (result) {
            is Result.Success -> onSuccess(result.data)
            is Result.Error -> onError(result.error)
            else -> {}
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // The hooks run before the field changes, so they still see the previous loading state.
        if (isLoading) onLoadingStart() else onLoadingEnd()
        loading = isLoading
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (getWidthMode() == WindowManager.LayoutParams.WRAP_CONTENT) {
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        } else {
            // The width is the screen width minus the pixel value ScreenHelper gives for 30. If
            // those are 1080 and 90, the window is 990 px wide with wrapped height.
            val screenWidth = ScreenHelper.screenWidth(requireActivity())
            val margin = ScreenHelper.dpToPx(this, 30)
            val width = screenWidth - margin
            dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // Runs right after the window size is set, not on a show event as in the bottom-sheet
        // base.
        onDialogReady()
    }

    private fun getLoadingManager(): PlayerPreferences = managerLazy.value

    companion object
}
