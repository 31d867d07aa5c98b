/*
 * Small dialog with two buttons that both dismiss it. The second button first shows a warning
 * toast with the logged_out_successfully text.
 */
package uz.i_tv.player_tv.ui.content

import android.view.View
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.DialogSendReportReviewTvBinding

class SendReportReviewDialog : BaseDialogFragment(R.layout.dialog_send_report_review_tv) {


    private val binding by viewBinding(DialogSendReportReviewTvBinding::bind)
    override fun initViews() {
        applyWindowLayout(1)
        // The view parameter of each handler is unused but required by the click listener
        // signature.
        binding.btnOne.setOnClickListener(::onCloseClick)
        binding.btnTwo.setOnClickListener(::onCancelClick)
    }


    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onCancelClick(view: View) {
        showWarningToast(getString(R.string.logged_out_successfully))
        dismiss()
    }
}
