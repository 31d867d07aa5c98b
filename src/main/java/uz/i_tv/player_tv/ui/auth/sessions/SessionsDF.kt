/*
 * Shows a bottom sheet that lists the user's sessions and lets the user remove another device's
 * session after confirming. The list comes in through the constructor rather than from saved state
 * and is submitted once, when the sheet is ready. Clicking a session that is not current opens a
 * confirmation sheet, and its block starts the removal flow from SessionVM. Each result goes to
 * collectAny, whose collect block runs the caller's callback and closes the sheet.
 */
package uz.i_tv.player_tv.ui.auth.sessions

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import databinding.SessionDialogBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.core.ui.BaseFragment
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.user.SessionDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.ui.page_profile.session.ConfirmRemoveSessionBD.SheetLauncher.show
import uz.i_tv.player_tv.ui.page_profile.session.SessionVM
import by.kirich1409.viewbindingdelegate.viewBinding

class SessionsDF(
    private val sessions: List<SessionDataModel>? = null,
    private val onSessionRemove: () -> Unit = {}
) : BaseBottomSheetDF(LayoutIds.SESSIONS_DIALOG) {

    companion object {
        fun BaseFragment.show(
            sessions: List<SessionDataModel>?,
            onSessionRemove: () -> Unit
        ) {
            // The tag check stops a second sheet from being added while one is already attached to
            // this fragment's child manager.
            if (childFragmentManager.findFragmentByTag("SessionsDF") == null) {
                SessionsDF(sessions, onSessionRemove)
                    .show(childFragmentManager, "SessionsDF")
            }
        }
    }

    private val binding by viewBinding(SessionDialogBinding::bind)
    private val vm by viewModel<SessionVM>()
    private val adapter by lazy { SessionAdapter() }

    override fun onSheetReady() {
        binding.recyclerView.adapter = adapter
        adapter.submitList(sessions)
        // Focus moves to the list so that D-pad keys go through the rows straight away.
        binding.recyclerView.requestFocus()

        adapter.setItemClickListener { sessionDataModel ->
            // Only sessions of other devices can be removed
            if (sessionDataModel.isCurrent == false) {
                // This show is the imported ConfirmRemoveSessionBD launcher, not the companion's
                // show. It gets the brand text and the block that starts the removal.
                show(sessionDataModel.devBrand.orEmpty()) {
                    lifecycleScope.launch {
                        // The token must be non-null here, or !! throws. collectLatest drops
                        // handling of an earlier emission when a newer one arrives.
                        vm.removeSession(sessionDataModel.token!!).collectLatest(::collectAny)
                    }
                }
            }
        }
    }

    private fun collectAny(result: Result<*>) {
        result.collect {
            // onSessionRemove runs before dismiss, while the sheet is still attached.
            onSessionRemove()
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Skips saving state; the dialog is built from constructor arguments
    }

}
