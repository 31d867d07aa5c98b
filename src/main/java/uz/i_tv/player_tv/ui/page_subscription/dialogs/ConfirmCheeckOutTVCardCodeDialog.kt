/*
 * Collects a confirmation code for a card checkout in a full-screen sheet and sends it to
 * PaySystemViewModel with the card id, provider, transaction id and session id taken from the
 * fragment arguments. onSheetReady focuses the input, forces the soft keyboard open, submits the
 * code on the keyboard's Done action, and observes the view model's confirm message and error
 * event. A non-null confirm message shows a success toast, reports true through the listener and
 * dismisses the sheet, while an error only shows a toast. setListener has to run before a
 * confirmation arrives, because the lateinit listener is invoked without an initialization check.
 */
package uz.i_tv.player_tv.ui.page_subscription.dialogs

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.TvConfirmCheckOutCardBinding
import uz.i_tv.player_tv.ui.page_profile.payment.PaySystemViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmCheeckOutTVCardCodeDialog : BaseBottomSheetDF(R.layout.tv_confirm_check_out_card) {

    private val binding by viewBinding(TvConfirmCheckOutCardBinding::bind)
    private lateinit var listener: (Boolean) -> Unit
    /**
     * Read on first use. Bundle.getInt yields 0 when the key is absent, and the getString calls
     * below yield null.
     */
    private val itvCardId: Int by lazy {
        requireArguments().getInt("itv_card_id")
    }
    private val cardProvider: String? by lazy {
        requireArguments().getString("card_provider")
    }
    private val transactionId: String? by lazy {
        requireArguments().getString("transaction_id")
    }
    private val sessionId: Int by lazy {
        requireArguments().getInt("mycards_session_id")
    }
    private val payVM: PaySystemViewModel by viewModel()


    override fun onSheetReady() {
        sheetSize = BaseBottomSheetDF.SheetSizes.FULLSCREEN
        binding.searchEdit.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);

        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // An empty field shows a prompt and sends nothing, so the view model is only
                // called with a non-empty code.
                if (binding.searchEdit.text.isNullOrEmpty()) {
                    ToastHelper.showFragmentToast(this, getString(R.string.tv_plase_enter_confirm_code))
                } else {
                    payVM.confirmCardCheckOut(itvCardId , cardProvider, transactionId ,  sessionId, binding.searchEdit.text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the default Done handling still
            // runs.
            false
        }

        payVM.getConfirmMessage().observe(viewLifecycleOwner, { response ->
            if (response != null) {
                ToastHelper.showFragmentCustomToast(this, getString(R.string.tv_check_out_success))
                listener.invoke(true)
                dialog?.dismiss()
            }
        })

        payVM.errorEvent().observe(viewLifecycleOwner, { error ->
            showError(error)
        })
    }
    private fun showError(error: ErrorModel2?) {
        error?.let {
            ToastHelper.showFragmentToast(this, it.message!!)
         }
    }
    fun setListener(listener: (Boolean) -> Unit) {
        this.listener = listener
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
