/*
 * Shows a paged list of notifications, opens a detail dialog for a tapped item or for an id passed
 * in the arguments, and lets the user mark every notification as read. setupViews wires it all
 * together: the view model's paging flow feeds the adapter, refresh errors from the adapter's load
 * states appear as toasts, and a successful read-all response refreshes the adapter. Marking all
 * as read goes from the menu click to a confirmation dialog, then the view model call, then
 * readAllLiveData, then the refresh. When system notifications are off and the stored preference
 * still allows it, the user is also asked to turn them on.
 */
package uz.i_tv.player.ui.notifications

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import androidx.paging.PagingData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.NotificationsDataModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.player.R
import app.ui.binding.NotificationScreenBinding as FragmentNotificationScreenBinding

class NotificationsFragment : BaseFragment(R.layout.fragment_notification_screen),
    Toolbar.OnMenuItemClickListener {

    private val binding: FragmentNotificationScreenBinding by viewBinding(FragmentNotificationScreenBinding::bind)
    private val viewModel: NotificationsVM by viewModel()
    private val adapter = NotificationsAdapter()
    /**
     * -1 means no notification was requested. Any other value opens its detail dialog during
     * setup.
     */
    private var notificationId: Int? = -1

    override fun setupViews() {
        // getInt already falls back to -1 when the key is missing. The elvis operator covers the
        // case where the fragment has no arguments bundle at all.
        notificationId = arguments?.getInt("notification_id", -1) ?: -1
        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.setNavigationOnClickListener {
            onBackClick(it)
        }

        // Opened with a specific notification: show its details right away
        if (notificationId != null && notificationId != -1) {
            val info = NotificationsInfoFragment()
            val args = Bundle()
            args.putInt("notification_id", notificationId ?: -1)
            info.arguments = args
            info.show(parentFragmentManager, "notificationInfoDialog")
            // Removing the id means that if setupViews runs again for this fragment, the detail
            // dialog is not opened a second time.
            arguments?.remove("notification_id")
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // These collectors run while the view lifecycle is at least CREATED and are cancelled
            // with the view's scope.
            viewLifecycleOwner.whenCreated {
                launch {
                    viewModel.notificationsFlow.collectLatest(::collectData)
                }
                launch {
                    // Only errors from the refresh load are shown. Append and prepend failures are
                    // ignored here.
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        when (val state = loadStates.refresh) {
                            is LoadState.Error -> showToast(state.error.message)
                            else -> Unit
                        }
                    }
                }
                launch {
                    adapter.onPagesUpdatedFlow.collectLatest {
                        adapter.itemCount
                    }
                }
            }
        }
        viewModel.readAllLiveData.observe(viewLifecycleOwner) {
            handleResponse(it)
        }
        viewModel.errors.observe(viewLifecycleOwner) {
            onErrorModel(it)
        }

        // A null item passes -1 as the id to the detail dialog.
        adapter.setOnItemClickListener { item: NotificationsDataModel?, i: Int ->
            val info = NotificationsInfoFragment()
            val args = Bundle()
            args.putInt("notification_id", item?.notificationId ?: -1)
            info.arguments = args
            info.show(parentFragmentManager, "notificationInfoDialog")
        }

        binding.notificationsList.adapter = adapter

        checkNotificationPermissions()
    }

    private fun checkNotificationPermissions() {
        val isNotificationsEnabled =
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        if (!isNotificationsEnabled) {
            if (playerPreferences.getNotificationEnabled()!!) {

                // Reusing a dialog already attached under this tag gives the visible instance the
                // new listener, for example after recreation, instead of stacking a second copy.
                val confirmNotificationPermissionDialog = parentFragmentManager.findFragmentByTag("confirmNotificationPermissionDialog")
                    as? ConfirmNotificationPermissionDialog ?: ConfirmNotificationPermissionDialog()
                confirmNotificationPermissionDialog.setListener { isPositiveClicked ->
                    if (isPositiveClicked) {
                        // Opens the system notification settings screen for this app's package.
                        startActivity(
                            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                                .putExtra(
                                    "android.provider.extra.APP_PACKAGE",
                                    requireContext().packageName,
                                )
                        )
                    } else {
                        // Declining stores false, so the check above skips this prompt on later
                        // visits.
                        playerPreferences.setNotificationEnabled(false)
                    }
                }
                // The dialog is shown only when it is not already added.
                if (!confirmNotificationPermissionDialog.isAdded) confirmNotificationPermissionDialog.show(parentFragmentManager, "confirmNotificationPermissionDialog")
            }
        }
    }

    private fun collectData(x: PagingData<NotificationsDataModel>) {
        // submitData is launched in the view's scope instead of being awaited, so collectLatest
        // does not cancel it when a newer PagingData arrives, and it ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(x)
        }
    }

    private fun onErrorModel(it: ErrorModel?) {
        if (it != null) showToast(it.message)
    }

    private fun handleResponse(it: ResponseBaseModel<Any>?) {
        // Only code 200 counts as success, and the list reloads so the read state shows. Any other
        // code, or a null response, falls through to the toast.
        if (it?.code == 200)
            adapter.refresh()
        else showToast(it?.message)
    }

    private fun onBackClick(it: View?) {
        requireActivity().onBackPressed()
    }

    /**
     * Returns true only for readAll, which marks the click as handled. Every other item returns
     * false.
     */
    override fun onMenuItemClick(menuItem: MenuItem?): Boolean {
        when (menuItem?.itemId) {
            R.id.readAll -> {
                // The negative button, not the positive one, starts the read-all call. The
                // positive button only dismisses.
                val dialog = MaterialAlertDialogBuilder(requireContext(), R.style.TestDialog)
                    .setTitle(getString(R.string.confirm_readAll_notif))
                    .setBackground(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.bg_view_new_gray
                        )
                    ).setPositiveButton(getString(R.string.close)) { dialog, which ->
                        dismissDialog(dialog, which)
                    }.setNegativeButton(getString(R.string.okay_good)) { dialog, which ->
                        onReadAllConfirmed(dialog, which)
                    }.show()
                // The gravity is set after show(), because show() creates the dialog's window,
                // which is then moved to the screen centre.
                dialog.window?.setGravity(Gravity.CENTER)
                return true
            }
        }
        return false
    }

    private fun dismissDialog(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    private fun onReadAllConfirmed(dialog: DialogInterface?, which: Int) {
        // The result comes back through readAllLiveData, which handleResponse observes.
        viewModel.loadReadAllNotifications()
        dialog?.dismiss()
    }
}
