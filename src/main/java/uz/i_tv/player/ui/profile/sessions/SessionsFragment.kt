package uz.i_tv.player.ui.profile.sessions

import androidx.lifecycle.lifecycleScope
import app.ui.binding.DeviceSessionsBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.R
import uz.i_tv.player.ui.auth.seesions.SessionsAdapter

/**
 * The account's active sessions, opened full screen from ProfilePage: the list pages in from the
 * server, a row's remove action ends that session, and the add-device button opens AddDeviceDialog
 * to sign a TV in by its code. The list reloads after either.
 */
class SessionsFragment : BaseFragment(R.layout.device_sessions) {
    private val binding by viewBinding(DeviceSessionsBinding::bind)
    private val viewModel: SessionsVM by viewModel()
    private val adapter = SessionsAdapter()

    override fun setupViews() {
        binding.rvSessions.adapter = adapter
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.addDeviceBtn.setOnClickListener {
            val dialog = AddDeviceDialog()
            dialog.setDismissListener { adapter.refresh() }
            dialog.show(childFragmentManager, "ADD_DEVICE_DIALOG")
        }
        adapter.setItemClickListener { session ->
            lifecycleScope.launch {
                viewModel.removeSession(session.token.toString()).collect { result ->
                    result.collect { adapter.refresh() }
                }
            }
        }
        launchInLifecycle {
            viewModel.sessionsFlow.collectLatest { adapter.submitData(it) }
        }
    }
}
