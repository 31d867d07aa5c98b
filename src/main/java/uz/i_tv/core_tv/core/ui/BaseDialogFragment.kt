/*
 * A base dialog that gives subclasses window placement, styled toasts at the top of the screen,
 * and a mapping from network error types to callbacks they can override. Subclasses implement
 * initViews, which runs once the view exists, and pass Result2 values through the collect
 * extension. In collect, Empty turns loading on and any other value turns it off; then Success
 * data goes to onSuccess and Error goes to onError, which calls handleError by default.
 * handleError picks a callback by the throwable's type, and each callback shows an error toast
 * unless overridden. Unauthorized errors go to signOut instead, which clears the credentials kept
 * in AppPreferences.
 */
package uz.i_tv.core_tv.core.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import ig.ErrorToastBinding
import ig.InfoToastBinding
import ig.ToastSuccessBinding
import org.koin.android.ext.android.inject
import app.settings.AppPreferences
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
import uz.i_tv.core_tv.R.dimen as Dimens
import uz.i_tv.core_tv.R.style as ThemeStyles

abstract class BaseDialogFragment : DialogFragment, View.OnClickListener {
    /**
     * Injected lazily by Koin; holds the auth flag and keys that isAuthorized reads and signOut
     * clears.
     */
    private val viewModel: AppPreferences by inject()
    /**
     * Last value given to setLoading; collect passes it to onLoading right after updating it.
     */
    private var loading = false

    constructor(contentLayoutId: Int) : super(contentLayoutId)
    constructor()

    override fun onDestroy() {
        // Flags the arguments bundle before destruction; when arguments is null nothing is
        // recorded.
        arguments?.putBoolean("HAS_STATE", true)
        super.onDestroy()
    }

    override fun getTheme() = ThemeStyles.dialogTheme

    // 0: bottom sheet, 2: panel at the end side, 3: panel at the start side, otherwise full screen
    fun applyWindowLayout(gravity: Int) {
        // Does nothing while no dialog exists, so call this once the dialog has been created.
        dialog?.let { dialog ->
            when (gravity) {
                0 -> {
                    dialog.window?.setGravity(Gravity.BOTTOM)
                    dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
                }

                3 -> {
                    // The dimension resource is truncated to whole pixels for the width, and the
                    // height fills the screen.
                    val width = resources.getDimension(Dimens.startPanelWidth).toInt()
                    dialog.window?.setGravity(Gravity.START)
                    dialog.window?.setLayout(width, MATCH_PARENT)
                }

                2 -> {
                    val width = resources.getDimension(Dimens.endPanelWidth).toInt()
                    dialog.window?.setGravity(Gravity.END)
                    dialog.window?.setLayout(width, MATCH_PARENT)
                }

                else -> dialog.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            }
        }
    }

    protected fun showErrorToast(message: String?) {
        val inflater = layoutInflater
        val layout: View = ErrorToastBinding.inflate(inflater).run {
            tvMessage.text = message
            root
        }

        val toast = Toast(requireContext())
        // Spans the full width at the top, pushed 20 pixels down; the other two toast helpers use
        // the same placement and duration.
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 20)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    protected fun showWarningToast(message: String?) {
        val inflater = layoutInflater
        val layout = ToastSuccessBinding.inflate(inflater).run {
            tvMessage.text = message
            root
        }

        val toast = Toast(requireContext())
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 20)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    protected fun showInfoToast(message: String?) {
        val inflater = layoutInflater
        val layout: View = InfoToastBinding.inflate(inflater).run {
            tvMessage.text = message
            root
        }

        val toast = Toast(requireContext())
        toast.setGravity(Gravity.FILL_HORIZONTAL or Gravity.TOP, 0, 20)
        toast.duration = Toast.LENGTH_LONG
        toast.view = layout
        toast.show()
    }

    open fun onLoadingShown() {}
    open fun onLoadingHidden() {}

    open fun onJsonError(message: String?) = showErrorToast(message)
    open fun onNullError(message: String?) = showErrorToast(message)
    open fun onHttpError(message: String?) = showErrorToast(message)
    open fun onNotFound(message: String?) = showErrorToast(message)
    open fun onAccessDenied(message: String?) = showErrorToast(message)
    open fun onServerError(message: String?) = showErrorToast(message)
    open fun onValidationError(message: String?) = showErrorToast(message)
    open fun onRemoteError(message: String?) = showErrorToast(message)
    /**
     * The default ignores the session list and shows only the message.
     */
    open fun onSessionLimitFull(message: String?, sessions: List<SessionDataModel>?) = showErrorToast(message)
    /**
     * The default ignores the recommended subscriptions and shows only the message.
     */
    open fun onPaymentRequired(model: RecommendedSubscribeDataModel?, message: String?) = showErrorToast(message)

    protected fun isAuthorized() = viewModel.isAuthenticated
    open fun signOut(message: String?) {
        // Clears every stored credential and the account name before the Google sign-out, so the
        // app reads as signed out even if that call fails later.
        viewModel.deviceKey = null
        viewModel.loginKey = null
        viewModel.setAccountName(null)
        viewModel.isAuthenticated = false

        // requireActivity throws if the fragment is not attached, so this must run while it is
        // attached.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build()
        val client = GoogleSignIn.getClient(requireActivity(), gso)
        client.signOut()
    }

    protected fun closeDialog() {
        dismiss()
    }

    override fun onClick(view: View?) {}

    open fun handleError(error: ErrorModel2) {
        // Branches are tested top to bottom, so a throwable matching several types goes to the
        // first match. Any other type, including a null throwable, matches no branch and gives the
        // user no feedback.
        when (val throwable = error.throwable) {
            is JsonNotCompatibleException -> onJsonError(throwable.message)
            is NullPointerException -> onNullError(throwable.message)

            is UnauthorizedUserException -> signOut(throwable.message)
            is PaymentRequiredException -> onPaymentRequired(model = throwable.recommendations, message = throwable.message)
            is AccessDeniedException -> onAccessDenied(message = throwable.message)
            is NotFoundException -> onNotFound(message = throwable.message)
            is SessionLimitFullException -> onSessionLimitFull(message = throwable.message, sessions = throwable.sessions)
            is ValidationErrorException -> onValidationError(message = throwable.message)
            is ServerErrorException -> onServerError(message = throwable.message)
            is RemoteException -> onRemoteError(message = throwable.message)
            is HttpException -> onHttpError(message = throwable.message)
        }
    }

    fun <T> Result2<out T>.collect(
        onError: (ErrorModel2) -> Unit = { handleError(it) },
        onLoading: (Boolean) -> Unit = { },
        onSuccess: (T) -> Unit
    ) {
        // Only Empty counts as loading. For example, a Success value sets false, calls
        // onLoadingHidden, and then delivers its data.
        setLoading(this == Result2.Empty)

        onLoading(loading)

        // Empty and any other variant reach the else branch and only update the loading state.
        when (this) {
            is Result2.Success -> onSuccess(this.data)
            is Result2.Error -> onError(this.error)
            else -> {}
        }
    }

    /**
     * Calls the hook on every call, even when the state has not changed, so hooks should tolerate
     * repeated calls.
     */
    private fun setLoading(b: Boolean) {
        when (b) {
            true -> onLoadingShown()
            false -> onLoadingHidden()
        }

        loading = b
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the superclass setup, so subclasses can find their views inside initViews.
        initViews()
    }

    abstract fun initViews()
}
