/*
 * A bottom sheet asks the user to confirm clearing all watch history. The second button runs the
 * supplied callback and then closes the sheet, while the first button only closes it. The show
 * extension adds the sheet to the calling fragment's child fragment manager under a fixed tag, and
 * does nothing if a sheet with that tag is already attached.
 */
package uz.i_tv.player_tv.ui.page_library

import databinding.DialogRequestDeleteAllHistoryBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.player_tv.LayoutIds

class DeleteAllHistoryBD(
    private val onYesClicked: () -> Unit = {},
) : BaseBottomSheetDF(LayoutIds.dialog_request_delete_all_history) {

    companion object {
        fun KeyHoldFragment.show(
            onYesClicked: () -> Unit,
        ) {
            if (childFragmentManager.findFragmentByTag("DeleteAllHistoryBD") == null) {
                DeleteAllHistoryBD(
                    onYesClicked = onYesClicked
                )
                    .show(childFragmentManager, "DeleteAllHistoryBD")
            }
        }
    }

    override fun onSheetReady() {
        // Initial focus goes to the button that only dismisses, so pressing select right away does
        // not clear history.
        binding.firstButton.requestFocus()
        binding.secondButton.setOnClickListener {
            onYesClicked.invoke()
            dismiss()
        }
        binding.firstButton.setOnClickListener {
            dismiss()
        }
    }

    private val binding by viewBinding(DialogRequestDeleteAllHistoryBinding::bind)
}
