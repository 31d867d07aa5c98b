/*
 * Bottom sheet that takes a promo code and asks PromoCodeVM to activate it. When the sheet is
 * ready it focuses the input, forces the soft keyboard, wires the keyboard Done action and starts
 * observing the view model's result and error data for the view's lifetime. A successful result
 * shows the server message, tells the listener from setListener and dismisses the sheet; an error
 * only shows its message.
 */
package uz.i_tv.player_tv.ui.page_profile.promocode

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.authDevice.RequestCodeModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.ActivateCouponeDialogBinding

class AddPromocodeDialog : BaseBottomSheetDF(LayoutIds.activateCouponeDialog) {
    private val binding by viewBinding(ActivateCouponeDialogBinding::bind)
    private val promoCodeVM by viewModel<PromoCodeVM>()
    /**
     * Set through setListener; a successful response is reported to it only once it has been set.
     */
    private lateinit var listener: (Boolean) -> Unit

    override fun onSheetReady() {
        // Focus is requested before the keyboard is shown so typed input lands in the code field.
        binding.edPromoCodeActivation.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        binding.edPromoCodeActivation.setOnEditorActionListener { _, actionId, _ ->
            handleEditorAction(actionId)
        }
        // Observers are bound to viewLifecycleOwner, so they stop delivering once the sheet's view
        // is destroyed.
        promoCodeVM.codeResult.observe(viewLifecycleOwner, ::handleResponse)
        promoCodeVM.errors.observe(viewLifecycleOwner, ::handleMessage)
    }

    /**
     * Only the Done action does anything; an empty field shows a prompt toast instead of sending a
     * request.
     */
    private fun handleEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.edPromoCodeActivation.text.isNullOrEmpty()) {
                ToastHelper.showFragmentToast(this, getString(StringRes.tvFillInTheAmountField))
            } else {
                promoCodeVM.loadActiviteCode(RequestCodeModel(binding.edPromoCodeActivation.text.toString()))
            }
        }
        // Returning false leaves the action unconsumed, so the editor's default Done handling
        // still runs.
        return false
    }

    /**
     * A non-null response reports success to the listener when one is set, then closes the dialog. Its message is shown
     * only when present.
     */
    private fun handleResponse(response: ResponseBaseModel<Any>?) {
        response?.let {
            response.message?.let { ToastHelper.showFragmentCustomToast(this, it) }
            if (::listener.isInitialized) listener.invoke(true)
            // The safe call skips dismissal when the fragment has no dialog.
            dialog?.dismiss()
        }
    }

    private fun handleMessage(errorModel2: ErrorModel2?) {
        // A null error or an error without a message shows nothing.
        errorModel2?.let { error -> error.message?.let { ToastHelper.showFragmentToast(this, it) } }
    }

    /**
     * Calling again replaces the earlier listener.
     */
    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }
}
