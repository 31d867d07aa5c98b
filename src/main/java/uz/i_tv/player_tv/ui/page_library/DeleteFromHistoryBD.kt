/*
 * A bottom sheet asks the user to confirm removing one history entry, showing the given title as
 * its subtitle. The second button runs the callback and then dismisses, and the first button only
 * dismisses. The show extension attaches it to the calling fragment's child fragment manager under
 * a fixed tag, and skips if one is already attached.
 */
package uz.i_tv.player_tv.ui.page_library

import databinding.DialogRequestDeleteFromHistoryBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.player_tv.LayoutIds

class DeleteFromHistoryBD(
    private val title: String = "",
    private val onYesClicked: () -> Unit = {},
) : BaseBottomSheetDF(LayoutIds.dialog_request_delete_from_history) {

    companion object {
        fun KeyHoldFragment.show(
            title: String,
            onYesClicked: () -> Unit,
        ) {
            if (childFragmentManager.findFragmentByTag("DeleteFromHistoryBD") == null) {
                DeleteFromHistoryBD(title, onYesClicked)
                    .show(childFragmentManager, "DeleteFromHistoryBD")
            }
        }
    }

    override fun onSheetReady() {

        // Focus starts on the dismiss-only button, so an immediate select press cancels instead of
        // deleting the entry.
        binding.firstButton.requestFocus()
        binding.subtitleText.text = title
        binding.secondButton.setOnClickListener {
            onYesClicked.invoke()
            dismiss()
        }
        binding.firstButton.setOnClickListener {
            dismiss()
        }
    }

    private val binding by viewBinding(DialogRequestDeleteFromHistoryBinding::bind)
}
