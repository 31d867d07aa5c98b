/*
 * Full-screen bottom sheet where the user types an amount to pay. Once the sheet is ready, it
 * focuses the input, forces the keyboard open, builds servicePayments and wires the views.
 * Pressing Done with a non-empty amount and a positive stored account number starts checkOut on
 * EnterPaySumDialogVM. It then observes loading, errors and the pay URL. A non-null URL opens
 * QrCodeDialogScreen, and that dialog's dismiss result can close this sheet. The owner learns of
 * this sheet's own dismissal through setDismissListener.
 */
package uz.i_tv.player_tv.ui.page_profile.payment

import android.content.Context
import android.content.DialogInterface
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import app.settings.AppPreferences
import app.settings.AppUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.toast.ToastHelper
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.model.ErrorModel2 as ErrorModel
import uz.i_tv.core_tv.model.payments.ServicePaymentsDataModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.DialogEnterSumBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class EnterSumDialog(private val systemName: String = "", private val optionId: Int = 0) : BaseBottomSheetDF(R.layout.dialog_enter_sum) {

    private val binding by viewBinding(DialogEnterSumBinding::bind)
    private val sumVM by viewModel<EnterPaySumDialogVM>()
    /**
     * Stays null until onSheetReady builds it, and initViews must run after that. Otherwise the
     * title shows "null", because toString is called on a null serviceName.
     */
    private var servicePayments: ServicePaymentsDataModel? = null

    private fun initViews() {
        Log.d("MAIN_ACTIVITY", "initViews: $servicePayments")

        binding.titleView.text = getString(R.string.tv_enter_sum_title, servicePayments?.serviceName.toString())

        binding.amountInput.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (binding.amountInput.text.isNullOrEmpty()) {
                ToastHelper.showFragmentToast(this, getString(R.string.tv_fill_in_the_amount_field))
            } else {
                setUpObservers()
            }
        }
        // Returning false marks the action as not consumed, so the default IME handling for Done
        // still runs.
        return false
    }

    private fun setUpObservers() {
        val accNumber = AppPreferences(requireContext()).accountNumber
        // Checkout starts only for a positive stored account number; zero or less shows a generic
        // error toast instead.
        if (accNumber > 0) {
            // serviceId falls back to 1 when servicePayments is null, and isRenewal and optionId
            // are both sent as 0.
            sumVM.checkOut(servicePayments?.serviceId ?: 1, accNumber, binding.amountInput.text.toString().toDouble() , 0, 0)
            sumVM.loading.observe(viewLifecycleOwner) { if (it) with(AppUtils) { requireActivity().createProgressDialogForActivity() } }
            sumVM.errors.observe(viewLifecycleOwner, ::onError)
            sumVM.payUrl.observe(viewLifecycleOwner, ::showQrCode)
        } else {
            ToastHelper.showFragmentToast(this, getString(R.string.tv_error_something_went_wrong))
        }
    }

    private fun onError(error: ErrorModel) {
        val message = when (error.code) {
            // Codes 0 and 422 show the message alone. For example, code 500 with message "Server
            // down" shows "500: Server down". A null message falls back to the fixed text below.
            0, 422 -> error.message
            else -> "${error.code}: ${error.message}"
        }
        ToastHelper.showFragmentToast(this, message ?: "Something went wrong!")
    }

    private fun showQrCode(url: String?) {
       // payUrl starts as null, so the first value delivered on observe opens nothing.
       if (url != null) {
           val qrCodeDialog = QrCodeDialogScreen(url)
           // Only a true result from the QR dialog closes this sheet as well.
           qrCodeDialog.setDismissListener { canDismiss ->
               if (canDismiss) {
                   dialog?.dismiss()
               }
           }
           qrCodeDialog.show(childFragmentManager, "QrCodeDialogScreen")
       }
    }

    private lateinit var dismissListener: (Boolean) -> Unit

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // dismissListener is set by setDismissListener; a sheet the system re-creates has none.
        if (::dismissListener.isInitialized) dismissListener(true)
    }
    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window stays match-parent in both directions after being
        // re-shown.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onSheetReady() {
        // Sheet size, focus and the forced keyboard come first. servicePayments is assigned before
        // initViews because the title reads it.
        sheetSize = SheetSizes.FULLSCREEN
        binding.amountInput.requestFocus()
        (requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        servicePayments = ServicePaymentsDataModel(ServicePaymentsDataModel.Files(null), 1, systemName, optionId)

        initViews()
    }

    /**
     * Keeps the base handling and also shows the message as a toast when one is given.
     */
    override fun onPaymentRequired(recommendedData: RecommendedSubscribeDataModel?, message: String?) {
        super.onPaymentRequired(recommendedData, message)
        if (message != null) {
            ToastHelper.showFragmentToast(this, message)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    /**
     * Stores the callback that onDismiss calls with true; if none is set, dismissal invokes
     * nothing.
     */
    fun setDismissListener(listener: (Boolean) -> Unit) {
        dismissListener = listener
    }
}
