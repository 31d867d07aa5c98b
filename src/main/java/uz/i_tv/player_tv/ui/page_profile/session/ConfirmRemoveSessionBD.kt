/*
 * A bottom sheet that asks the user to confirm removing a session and shows the device name it was
 * given. The confirm button runs the caller's callback and then closes the sheet, while cancel
 * only closes it. The companion's extension functions open the sheet from either base screen type,
 * in that screen's child fragment manager.
 */
package uz.i_tv.player_tv.ui.page_profile.session

import android.view.View
import databinding.DialogConfirmRemoveSessionTvBinding
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.player_tv.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding

class ConfirmRemoveSessionBD(
    private val devName: String = "",
    private val okClickListener: () -> Unit = {}
) : BaseBottomSheetDF(LayoutIds.dialog_confirm_remove_session_tv) {

    private val binding by viewBinding(DialogConfirmRemoveSessionTvBinding::bind)

    override fun onSheetReady() {
        binding.descriptionText.text = devName
        // favoriteButton acts as the confirm action and playButton as cancel.
        binding.favoriteButton.setOnClickListener(::onConfirmClick)
        binding.playButton.setOnClickListener(::onCancelClick)
    }

    private fun onConfirmClick(view: View) {
        // The callback runs first and the sheet is dismissed after it; cancel never calls it.
        okClickListener.invoke()
        dismiss()
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    companion object SheetLauncher {
        fun BaseBottomSheetDF.show(devName: String, okClickListener: () -> Unit) {
            val tag = ConfirmRemoveSessionBD::class.java.simpleName
            // The class's simple name is the tag, so a call made while a sheet with that tag is
            // already in this child fragment manager does nothing, and its device name and
            // callback are dropped.
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                ConfirmRemoveSessionBD(devName, okClickListener).show(childFragmentManager, tag)
            }
        }

        fun BaseFragment.show(devName: String, okClickListener: () -> Unit) {
            val tag = ConfirmRemoveSessionBD::class.java.simpleName
            if (childFragmentManager.findFragmentByTag(tag) == null) {
                ConfirmRemoveSessionBD(devName, okClickListener).show(childFragmentManager, tag)
            }
        }
    }
}
