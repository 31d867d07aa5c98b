/*
 * Base for bottom-sheet dialog fragments that inflates a given layout, sizes the sheet when the
 * dialog is shown and routes network results to overridable hooks. onViewCreated stores the
 * activity and registers a show listener. When the dialog appears, onDialogShow picks a height
 * from sheetSize, expands the sheet and then calls the subclass's onDialogShown. collect unwraps a
 * Result, drives the loading hooks and calls either the success callback or handleError, which
 * maps each known exception type to its own open handler. An unauthorized error clears the auth
 * status in the injected PlayerPreferences instead of passing its message on.
 */
package uz.i_tv.core.core.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import uz.i_tv.core.R.style as ThemeResources
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import retrofit2.HttpException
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

abstract class BaseBottomSheetDF(@LayoutRes private val layoutRes: Int) : BottomSheetDialogFragment() {
    /**
     * Height policy for the sheet: FULLSCREEN uses the whole display height, HALF uses half of it,
     * and DEFAULT keeps the sheet's current height. The first two fall back to DEFAULT when the
     * computed height is 0.
     */
    enum class SheetSizes { FULLSCREEN, HALF, DEFAULT }

    /**
     * Read once per show in onDialogShow, so a subclass must set or override it before the dialog
     * appears.
     */
    protected open var sheetSize = SheetSizes.FULLSCREEN

    /**
     * Resolved from Koin only on first access through getLoadingManager, and the synchronized mode
     * makes that first resolution thread-safe.
     */
    private val managerLazy: Lazy<PlayerPreferences> = inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Holds the last flag passed to setLoading; collect reports it to onLoading right after
     * updating it.
     */
    private var loading = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(layoutRes, container, false)
    }

    override fun getTheme() = ThemeResources.BaseBottomSheetDialog

    /**
     * Called from the show listener only after the sheet has been sized and expanded, so
     * subclasses see the final sheet height here.
     */
    abstract fun onDialogShown()

    open fun onPaymentRequired(exception: PaymentRequiredExceptionData?, msg: String?) {
        showMessage(msg)
    }

    open fun onAccessDenied(msg: String?) {
        showMessage(msg)
    }

    open fun onNotFound(msg: String?) {
        showMessage(msg)
    }

    open fun onSessionLimitFull(msg: String?, list: List<SessionDataModel>?) {
        showMessage(msg)
    }

    open fun onValidationError(msg: String?) {
        showMessage(msg)
    }

    /**
     * Unlike the other handlers, this one marks the user as signed out in PlayerPreferences and
     * does not pass the message on.
     */
    open fun onUnauthorized(msg: String?) {
        getLoadingManager().setAuthStatus(false)
    }

    open fun onServerError(msg: String?) {
        showMessage(msg)
    }

    open fun onJsonNotCompatible(msg: String?) {
        showMessage(msg)
    }

    open fun onRemoteError(msg: String?) {
        showMessage(msg)
    }

    open fun onHttpError(msg: String?) {
        showMessage(msg)
    }

    open fun onLoadingStart() {
    }

    open fun onLoadingEnd() {
    }

    private fun getLoadingManager(): PlayerPreferences = managerLazy.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Always returns a BottomSheetDialog with the theme from getTheme, which is why
        // onDialogShow can cast the DialogInterface to that type.
        return BottomSheetDialog(requireContext(), this.theme)
    }

    private fun onDialogShow(di: DialogInterface?) {
        // Reads the lateinit notAttachedContext, so onViewCreated must have run before the dialog
        // is shown or this access throws.
        val ctx = notAttachedContext.applicationContext
        when (sheetSize) {
            SheetSizes.FULLSCREEN -> {
                applyFullscreen(di as BottomSheetDialog)
            }

            SheetSizes.HALF -> {
                applyHalfHeight(di as BottomSheetDialog)
            }

            SheetSizes.DEFAULT -> {
                applyDefaultSize(di as BottomSheetDialog)
            }
        }

        onDialogShown()
    }

    private fun applyDefaultSize(dialog: BottomSheetDialog) {
        // The !! throws if the sheet's container view is absent from the dialog.
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val params = bottomSheet.layoutParams
        // Pins the layout height to the height the sheet has right now, so expanding keeps that
        // size. The null-safe call skips the assignment if there are no layout params.
        params?.height = bottomSheet.height
        bottomSheet.setLayoutParams(params)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun applyFullscreen(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val params = bottomSheet.layoutParams
        val screenHeight = getScreenHeight()

        if (screenHeight == 0) {
            applyDefaultSize(dialog)
        } else {
            params?.height = screenHeight
            bottomSheet.setLayoutParams(params)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With collapsing skipped, dragging the sheet down hides it instead of stopping at a
            // peek height.
            behavior.skipCollapsed = true
        }
        // Runs in both branches, so the window is made full-size even when the sheet fell back to
        // the default height.
        this.dialog?.window?.setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT)
    }

    private fun applyHalfHeight(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)

        val params = bottomSheet.layoutParams
        // Uses integer division: a display 1920 px tall gives 960. Only a height of 0 or 1 yields
        // 0, which triggers the default fallback.
        val halfScreenHeight = getScreenHeight() / 2

        if (halfScreenHeight == 0) {
            applyDefaultSize(dialog)
        } else {
            params?.height = halfScreenHeight
            bottomSheet.setLayoutParams(params)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun getScreenHeight(): Int {
        val displayMetrics = DisplayMetrics()
        // Reads the pixel height of the activity's default display; requireActivity throws if the
        // fragment is detached at show time.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        return displayMetrics.heightPixels
    }

    private fun showMessage(msg: String?) {
    }

    open fun handleError(error: ErrorModel) {
        // The first matching branch wins, and a throwable that matches none of these types is
        // dropped without any handler call.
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

    open fun onNullPointer(message: String?) {
        showMessage(message)
    }

    fun <T : Any?> collect(
        result: Result<T>,
        onError: (ErrorModel) -> Unit = { handleError(it) },
        onLoading: (Boolean) -> Unit = {},
        onSuccess: (T) -> Unit
    ) {
        // Every result calls a hook, not only changes of state. Loading calls onLoadingStart, and
        // anything else calls onLoadingEnd, so Loading then Success runs onLoadingStart,
        // onLoading(true), onLoadingEnd, onLoading(false), then onSuccess.
        setLoading(result is Result.Loading)
        onLoading(loading)

        // Results other than Success and Error, including Loading, only update the loading state.
        when (result) {
            is Result.Success -> onSuccess(result.data)
            is Result.Error -> onError(result.error)
            else -> {}
        }
    }

    private fun setLoading(isLoading: Boolean) {
        // The hook runs before the field is updated, so inside onLoadingStart or onLoadingEnd the
        // field still holds the previous state.
        if (isLoading) onLoadingStart() else onLoadingEnd()
        loading = isLoading
    }

    /**
     * Holds the activity captured in onViewCreated; onDialogShow reads its application context.
     */
    private lateinit var notAttachedContext: Context

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        notAttachedContext = requireActivity()
        // Sizing waits for the show event, so the sheet container exists inside the dialog and
        // applyDefaultSize can read its current height.
        dialog?.setOnShowListener {
            onDialogShow(it)
        }
    }
}
