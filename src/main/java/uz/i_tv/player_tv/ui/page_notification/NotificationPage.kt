/*
 * Shows the user's notifications as a paged, four-column grid on a TV screen with D-pad
 * navigation. Paged data from NotificationVM is submitted to NotificationsAdapter, while the
 * adapter's load states toggle the grid's visibility and its page updates set keep-alive. Opening
 * an item's detail sheet, or the "read all" call from the subtitle, refreshes the adapter and the
 * activity's notification count once it finishes. An unauthorized response launches AuthActivity,
 * and its -1001 result refreshes the list if a session now exists.
 */
package uz.i_tv.player_tv.ui.page_notification

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import databinding.PageNotificationBinding
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.GridNavigationListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.NotificationsDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.MainActivity2
import uz.i_tv.player_tv.ResourceIds
import uz.i_tv.player_tv.ui.auth.AuthActivity
import by.kirich1409.viewbindingdelegate.viewBinding

class NotificationPage : KeyHoldFragment(LayoutIds.page_notification) {

    private val binding: PageNotificationBinding by viewBinding(PageNotificationBinding::bind)
    private val vm: NotificationVM by viewModel()
    private val adapter = NotificationsAdapter()

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // custom result code returned from AuthActivity
            if (result.resultCode == -1001) {
                // Any other result code, a plain cancel included, is ignored; with -1001 the list
                // is reloaded only when a session was actually created.
                if (hasSession()) {
                    showSuccessToast("Authorized")
                    adapter.refresh()
                } else {
                    showInfoToast("Not Authorized")
                }
            }
        }

    /**
     * Only titleText is registered with this fragment as key listener, so a held DPAD_LEFT on it
     * runs the pending action.
     */
    override fun onKeyHold(v: View?, keyCode: Int) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            if (v?.id == ResourceIds.titleText) runPendingAction()
        }
    }

    override fun setupViews() {
        binding.notificationsRv.adapter = adapter
        binding.notificationsRv.setNumColumns(4)

        adapter.setItemClickListener { model, _ ->
            Log.d(
                "notificationsDataModel",
                "${NotificationsDataModel::class.java.simpleName} $model"
            )
            model?.let {
                with(NotificationDetailBD) { showFromFragment(model.notificationId) {
                    adapter.refresh()
                    (requireActivity() as? MainActivity2)?.updateNotificationCount()
                } }
            }
        }

        adapter.setNavigationListener(object : GridNavigationListener<NotificationsDataModel> {
            // With four columns the item directly below position p is p + 4; if that view is not
            // laid out, findViewByPosition gives null and focus stays where it is.
            override fun focusBelow(position: Int) {
                val rowManager = binding.notificationsRv.layoutManager
                rowManager?.findViewByPosition(position + 4)?.requestFocus()
            }

            // Row index is position / 4; with 10 items the last index 9 is in row 2, so positions
            // 8 and 9 count as the last row.
            override fun isLastRow(position: Int) = position / 4 == (adapter.itemCount - 1) / 4

            override fun isFirstColumn(position: Int) = position % 4 == 0
            // A position ends its row either in column 3 or as the final item of a short last row,
            // e.g. position 9 of 10 items.
            override fun isLastColumn(position: Int) =
                position % 4 == 3 || position == adapter.itemCount - 1

            override fun isFirstRow(position: Int) = position / 4 == 0

            // Pressing up from the first row moves focus to subtitleText, whose click marks all
            // notifications as read.
            override fun onFocusUpFromTop(position: Int) {
                if (position / 4 == 0) {
                    binding.subtitleText.requestFocus()
                }
            }

            override fun onBack(position: Int) {
                runPendingAction()
            }
        })

        binding.titleText.setOnKeyListener(this)

        binding.subtitleText.setOnClickListener { vm.loadReadAllNotifications() }

        loadNotificationFromServer()

        vm.getReadAllResult().observe(this) { result ->
            result?.let {
                showSuccessToast(it.message)
                adapter.refresh()
                (requireActivity() as? MainActivity2)?.updateNotificationCount()
            }
        }

        vm.errorState.observe(this) { error ->
            error?.let { showInfoToast(it.message) }
        }
    }

    /**
     * Each query first runs any pending action, then always reports holding as enabled.
     */
    override fun isHoldEnabled(): Boolean {
        runPendingAction()
        return true
    }

    override fun onHoldEnd() {
        binding.notificationsRv.requestFocus()
    }

    override fun handleUnauthorized(message: String?) {
        super.handleUnauthorized(message)
        Intent(requireActivity(), AuthActivity::class.java).also {
            loginLauncher.launch(it)
        }
    }

    /**
     * submitData suspends until newer PagingData replaces it, so it runs in its own coroutine
     * instead of blocking the flow collector.
     */
    private fun collectData(data: PagingData<NotificationsDataModel>) {
        lifecycleScope.launch {
            adapter.submitData(data)
        }
    }

    private fun loadNotificationFromServer() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenCreated {
                // data
                launch {
                    vm.getNotificationsFlow().collectLatest(::collectData)
                }
                // loadState
                launch {
                    // Only the refresh state is acted on: a finished refresh with no items hides
                    // the grid, otherwise shows it; a refresh error shows a toast and leaves
                    // visibility as it was.
                    adapter.loadStateFlow.collectLatest { combinedLoad: CombinedLoadStates ->
                        when (val load = combinedLoad.refresh) {
                            is LoadState.NotLoading -> {
                                if (adapter.itemCount == 0)
                                    binding.notificationsRv.hide()
                                else
                                    binding.notificationsRv.show()
                            }

                            is LoadState.Loading -> {}
                            is LoadState.Error -> {
                                showInfoToast(load.error.message)
                            }
                        }
                    }
                }

                launch {
                    // Re-evaluated after every page update, so keep-alive stays on only while the
                    // adapter holds at least one item.
                    adapter.onPagesUpdatedFlow.collectLatest {
                        setKeepAlive(adapter.itemCount != 0)
                    }
                }
            }
        }
    }
}
