/*
 * Bottom sheet for the auto-renewal status. Status 0 preselects and focuses Off, 1 preselects and
 * focuses On, and any other value leaves both unchecked. Choosing a radio reports 1 for On or 0
 * for Off through onStatusChanged, then dismisses the sheet.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.DialogAutoRenewalChangeStatusBinding

/**
 * BottomSheet dialog for changing auto-renewal subscription status.
 */
class ChangeSubscriptionStatusBD(
    private val status: Int = 0,
    private val onStatusChanged: (Int) -> Unit = {}
) : BaseBottomSheetDF(R.layout.dialog_auto_renewal_change_status) {

    private val binding: DialogAutoRenewalChangeStatusBinding
            by viewBinding (DialogAutoRenewalChangeStatusBinding::bind)

    // The initial check is set before the change listener is attached, so preselecting the current
    // status does not fire onStatusChanged or dismiss the sheet.
    override fun onSheetReady() {
        // Set initial state based on current status
        when (status) {
            0 -> {
                binding.radioOff.isChecked = true
                binding.radioOff.requestFocus()
            }
            1 -> {
                binding.radioOn.isChecked = true
                binding.radioOn.requestFocus()
            }
        }

        // Set up status change listener
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioOn -> {
                    onStatusChanged(1)
                    dismiss()
                }
                R.id.radioOff -> {
                    onStatusChanged(0)
                    dismiss()
                }
            }
        }
    }

    companion object {
        private const val TAG = "ChangeSubscriptionStatusBD"

        fun BaseActivity.show(
            status: Int,
            onStatusChanged: (Int) -> Unit
        ) {
            // If a dialog is already registered under TAG, no second one is shown, so repeated
            // calls do not stack sheets.
            val existingDialog = supportFragmentManager.findFragmentByTag(TAG)
            if (existingDialog == null) {
                val dialog = ChangeSubscriptionStatusBD(status, onStatusChanged)
                dialog.show(supportFragmentManager, TAG)
            }
        }
    }
}
