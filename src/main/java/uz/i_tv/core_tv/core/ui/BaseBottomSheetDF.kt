/*
 * Shows a bottom-sheet dialog fragment whose layout comes from the constructor and whose height is
 * chosen per subclass through sheetSize. When the dialog is shown, the sheet is resized, and only
 * then is onSheetReady called for the subclass. Network results arrive through the Result2.collect
 * extension, which drives the loading hooks and routes failures through handleError. handleError
 * matches the exception type and calls an overridable hook; an unauthorized user triggers signOut,
 * which clears the stored credentials in AppPreferences.
 */
package uz.i_tv.core_tv.core.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import app.settings.AppPreferences
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import uz.i_tv.core_tv.core.network.AccessDeniedException
import retrofit2.HttpException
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
import uz.i_tv.core_tv.R.style as ThemeStyles

abstract class BaseBottomSheetDF(@LayoutRes private val layoutRes: Int): BottomSheetDialogFragment() {

    /**
     * Koin resolves the AppPreferences instance lazily, on first access, so signOut is the first
     * point that needs it.
     */
    val viewModel by inject<AppPreferences>()
    private lateinit var notAttachedContext: Context
    private var loading = false
    /**
     * Subclasses override this to pick a size; it is read once, when the dialog's show listener
     * runs.
     */
    protected open var sheetSize: SheetSizes = SheetSizes.FULLSCREEN

    protected enum class SheetSizes {
        FULLSCREEN,   // Full screen dialog
        HALF,         // Half screen dialog
        DEFAULT       // Expanded at the sheet's own height
    }

    /**
     * Apart from signOut, each of these error hooks passes its message to showErrorMessage by
     * default. Subclasses override single hooks, and payloads such as sessions or recommendations
     * go unused unless a hook is overridden.
     */
    open fun onSessionLimitFull(msg: String?, sessions: List<SessionDataModel>?) {
        showErrorMessage(msg)
    }

    open fun onValidationError(msg: String?) {
        showErrorMessage(msg)
    }

    open fun onRemoteError(msg: String?) {
        showErrorMessage(msg)
    }

    open fun onPaymentRequired(
        recommendations: RecommendedSubscribeDataModel?,
        msg: String?
    ) {
        showErrorMessage(msg)
    }

    open fun onHttpError(msg: String?) {
        showErrorMessage(msg)
    }

    open fun onServerError(msg: String?) {
        showErrorMessage(msg)
    }

    open fun onAccessDenied(msg: String?) {
        showErrorMessage(msg)
    }

    open fun onNullError(msg: String?) {
        showErrorMessage(msg)
    }

    open fun onNotFound(msg: String?) {
        showErrorMessage(msg)
    }

    /**
     * This clears the device key, login key, account name and authenticated flag, then signs out
     * the Google client. requireActivity throws if the fragment is no longer attached.
     */
    open fun signOut(msg: String?) {
        viewModel.deviceKey = null
        viewModel.loginKey = null
        viewModel.setAccountName(null)
        viewModel.isAuthenticated = false

        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .build()
        val gsc = GoogleSignIn.getClient(requireActivity(), signInOptions)
        gsc.signOut()
    }

    open fun onJsonError(msg: String?) {
        showErrorMessage(msg)
    }

    // Shared sink for error messages; intentionally does nothing here
    private fun showErrorMessage(msg: String?) {}

    open fun onLoadingEnd(){}
    open fun onLoadingStart(){}

    private fun onDialogShow(fragment: BaseBottomSheetDF, dialog: DialogInterface?) {
        fragment.notAttachedContext.applicationContext

        // The casts hold because onCreateDialog always builds a BottomSheetDialog.
        when (fragment.sheetSize) {
            SheetSizes.FULLSCREEN -> applyFullscreen(dialog as BottomSheetDialog)
            SheetSizes.HALF -> applyHalfSize(dialog as BottomSheetDialog)
            SheetSizes.DEFAULT -> expandSheet(dialog as BottomSheetDialog)
        }

        // It runs after sizing, so subclasses see the final sheet height.
        fragment.onSheetReady()
    }

    abstract fun onSheetReady()

    private fun setLoading(isLoading: Boolean) {
        when(isLoading){
            true -> onLoadingStart()
            else -> onLoadingEnd()
        }
        // The flag is stored after the hook runs, and collect then reads it back for onLoading.
        this.loading = isLoading
    }

    private fun expandSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        // This pins the sheet to its current measured height before expanding it.
        layoutParams?.height = bottomSheet.height
        bottomSheet.layoutParams = layoutParams

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun applyFullscreen(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        val screenHeight = getScreenHeight()

        // A zero height falls back to the sheet's own height instead of collapsing it to nothing.
        if (screenHeight == 0) {
            expandSheet(dialog)
        } else {
            layoutParams?.height = screenHeight
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With skipCollapsed set, dragging the expanded sheet down hides it instead of
            // stopping at the collapsed state.
            behavior.skipCollapsed = true
        }

        // Stretch the fragment's dialog window over the whole screen
        this.dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    private fun applyHalfSize(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val layoutParams = bottomSheet.layoutParams
        // Integer division means a 1080-pixel screen gives 540, while a 1-pixel height gives 0 and
        // takes the expandSheet fallback.
        val screenHeight = getScreenHeight() / 2  // Yarim ekran

        if (screenHeight == 0) {
            expandSheet(dialog)
        } else {
            layoutParams?.height = screenHeight
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        // The value is the full display height in pixels, taken from the activity's window
        // manager.
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        return metrics.heightPixels
    }

    fun<T> Result2<T>.collect(
        onError: (ErrorModel2) -> Unit = { handleError(it) },
        onLoading: (Boolean) -> Unit =  {  },
        onSuccess: (T) -> Unit
        ) {
        // Only Result2.Empty counts as loading. Empty calls onLoadingStart, passes true to
        // onLoading and calls no other callback, while Success calls onLoadingEnd, passes false
        // and then calls onSuccess with the data.
        setLoading(this == Result2.Empty)

        onLoading(loading)

        if(this is Result2.Success) {
            onSuccess(this.data)
        } else if (this is Result2.Error) {
            onError(this.error)
        }
    }

    open fun handleError(error: ErrorModel2) {
        val throwable = error.throwable

        // The first matching branch wins, so a type placed below a broader type it extends would
        // never be reached. Throwables that match no branch are ignored.
        when (throwable) {
            is JsonNotCompatibleException -> onJsonError(throwable.message)
            is NullPointerException -> onNullError(throwable.message)
            is UnauthorizedUserException -> signOut(throwable.message)
            is PaymentRequiredException -> onPaymentRequired(throwable.recommendations, throwable.message)
            is AccessDeniedException -> onAccessDenied(throwable.message)
            is NotFoundException -> onNotFound(throwable.message)
            is SessionLimitFullException -> onSessionLimitFull(throwable.message, throwable.sessions)
            is ValidationErrorException -> onValidationError(throwable.message)
            is ServerErrorException -> onServerError(throwable.message)
            is RemoteException -> onRemoteError(throwable.message)
            is HttpException -> onHttpError(throwable.message)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun getTheme(): Int {
        return ThemeStyles.bottomSheetTheme
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is stored before the show listener is installed, which reads it through the
        // fragment once the dialog appears.
        this.notAttachedContext = requireActivity()

        // The listener is set here because the sheet container exists and can be resized only once
        // the dialog is showing.
        this.dialog?.setOnShowListener { dialog: DialogInterface? ->
            onDialogShow(this, dialog)
        }
    }

}
