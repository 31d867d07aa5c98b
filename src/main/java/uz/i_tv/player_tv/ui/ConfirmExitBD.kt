/*
 * Shows a bottom sheet that asks whether to exit. Focus starts on cancel. Confirm runs the
 * supplied callback and then dismisses the sheet, while cancel only dismisses it.
 */
package uz.i_tv.player_tv.ui

import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.player_tv.R
import app.binding.DialogConfirmExitBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmExitBD(
    private val onYesClicked: () -> Unit = {}
) : BaseBottomSheetDF(R.layout.dialog_confirm_exit) {

    private val binding by viewBinding(DialogConfirmExitBinding::bind)

    override fun onSheetReady() {
        // Focus starts on cancel, so pressing OK at once dismisses the sheet instead of
        // confirming.
        binding.cancelButton.requestFocus()
        binding.confirmButton.setOnClickListener {
            onYesClicked.invoke()
            dismiss()
        }
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun BaseActivity.show(onYesClicked: () -> Unit) {
            val existing = supportFragmentManager.findFragmentByTag("ConfirmExitBD")
            // The fixed tag keeps sheets from stacking: if one is already shown, this call does
            // nothing and its callback is dropped.
            if (existing == null) {
                val dialog = ConfirmExitBD(onYesClicked)
                dialog.show(supportFragmentManager, "ConfirmExitBD")
            }
        }
    }
}
