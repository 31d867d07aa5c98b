/*
 * Shows a bottom sheet listing the sessions handed in at construction and, after a yes on a
 * confirmation dialog, asks SessionsVM to remove the tapped session. The removal result goes
 * through the inherited collect helper. On success the host callback runs and the sheet closes.
 * The loading start and end hooks show and hide a lazily built progress dialog.
 */
package uz.i_tv.player.ui.auth.seesions

import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.core.utils.AppUtils
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogActiveSessionsBinding
import uz.i_tv.player.ui.profile.sessions.SessionsVM
import viewbinding.FragmentBindingFactory.viewBinding

class SessionsDF(
    private val sessions: List<SessionDataModel> = emptyList(),
    private val onSessionRemove: () -> Unit = {}
) : BaseBottomSheetDF(R.layout.dialog_active_sessions) {

    private val binding by viewBinding(this) {
        DialogActiveSessionsBinding.bind(it)
    }
    private val viewModel by viewModel<SessionsVM>()
    private val adapter by lazy { SessionsAdapter2() }
    // The dialog is created on first use, so none exists until loading is first reported.
    private val progressDialog by lazy { with(AppUtils) { createLoadingDialog() } }

    override fun onDialogShown() {
        binding.sessionsList.setAdapter(adapter)
        adapter.submitList(sessions)
        // A missing brand or model shows as Unknown in the title; for example, a null brand with
        // model X1 gives Unknown X1.
        adapter.setOnItemClickListener { model ->
            MaterialAlertDialogBuilder(requireContext(), R.style.TestDialog)
                .setTitle("${model.devBrand ?: "Unknown"} ${model.devModel ?: "Unknown"}")
                .setMessage(getString(R.string.confirmRemoveSession))
                .setBackground(
                    ContextCompat.getDrawable(requireContext(), R.drawable.bg_view_new_gray)
                )
                .setPositiveButton(getString(R.string.yes)) { dialogInterface, _ ->
                    lifecycleScope.launch {
                        // Runs in the fragment's lifecycleScope, so the request is cancelled if
                        // the fragment is destroyed. Each emitted Result is handled by collectAny.
                        viewModel.removeSession(model.token.toString()).collect {
                            it.collectAny()
                        }
                    }
                    // The confirmation closes right away, without waiting for the removal to
                    // finish.
                    dialogInterface.dismiss()
                }
                .setNegativeButton(getString(R.string.no)) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .show().window?.setGravity(Gravity.CENTER)
        }
    }

    // Only success gets a handler here. It notifies the host through onSessionRemove and then
    // dismisses the sheet.
    private fun Result<Any>.collectAny() {
        collect(
            this, onSuccess = {
                onSessionRemove.invoke()
                dismiss()
            }
        )
    }

    override fun onLoadingStart() {
        progressDialog.show()
    }

    override fun onLoadingEnd() {
        progressDialog.dismiss()
    }

    companion object
}
