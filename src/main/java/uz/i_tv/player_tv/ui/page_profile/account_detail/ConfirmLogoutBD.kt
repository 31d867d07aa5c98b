/*
 * Shows a bottom-sheet dialog that asks the user to confirm logout. The accept button runs the
 * callback passed in and then dismisses the sheet; the cancel button only dismisses it. The
 * companion extension opens it from a KeyHoldFragment's child fragment manager under a fixed tag,
 * and skips the show while a sheet with that tag is still attached, so repeated presses open a
 * single sheet.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import android.view.View
import databinding.DialogConfirmLogoutBinding
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.player_tv.LayoutIds
import viewbinding.FragmentBindingFactory

class ConfirmLogoutBD(
    private val onYesClicked: () -> Unit = {},
) : BaseBottomSheetDF(LayoutIds.dialogConfirmLogout) {

    private val binding by FragmentBindingFactory.viewBinding(this, DialogConfirmLogoutBinding::bind)

    override fun onSheetReady() {
        binding.acceptCompl.setOnClickListener(::onYesClick)
        binding.cancelCompl.setOnClickListener(::onNoClick)
    }

    private fun onYesClick(view: View) {
        // The callback runs before dismiss, while the sheet is still attached.
        onYesClicked()
        dismiss()
    }

    private fun onNoClick(view: View) {
        dismiss()
    }

    companion object {
        fun KeyHoldFragment.showConfirmLogout(
            onYesClicked: () -> Unit,
        ) {
            if (childFragmentManager.findFragmentByTag("ConfirmLogoutBD") == null) {
                ConfirmLogoutBD(onYesClicked).show(childFragmentManager, "ConfirmLogoutBD")
            }
        }
    }
}
