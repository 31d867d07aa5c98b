/*
 * Shows notifications as a paged four-column grid, passing PagingData from the view model into
 * NotificationsAdapter and hiding or showing the grid according to the adapter's refresh load
 * state. Clicking an item opens a detail view by its notification id. The refresh button asks the
 * view model to mark all notifications read, and the LiveData result shows a toast and reloads the
 * list. An unauthorized response launches AuthActivity, and a -1001 result reloads the list if the
 * user is now logged in. D-pad focus uses position arithmetic that must match the column count set
 * in onCreate.
 */
package uz.i_tv.player_tv.ui.page_notification

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import androidx.paging.LoadState
import androidx.paging.PagingData
import databinding.ActivityNotificationsBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseActivity
import utils.ViewUtils
import uz.i_tv.core_tv.model.ErrorModel2 as ErrorModel
import uz.i_tv.core_tv.model.NotificationsDataModel
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.player_tv.ui.auth.AuthActivity
import ui.list.ItemFocusListener
import ui.toast.ToastHelper

class NotificationsActivity : BaseActivity() {

    private lateinit var binding: ActivityNotificationsBinding
    private val viewModel: NotificationVM by viewModel()
    private val adapter = NotificationsAdapter()

    /**
     * Only result code -1001 is handled; any other result code is ignored.
     */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                -1001 -> {
                    if (isLoggedIn) {
                        ToastHelper.showActivityCustomToast(this, "Authorized")
                        adapter.refresh()
                    } else showToast("Not Authorized")
                }
            }
        }

    private fun setupToastIfResponseNotBlank(it: ResponseBaseModel<Any?>?) {
        it?.let {
            // A null message shows an empty toast, and any non-null response also reloads the
            // adapter.
            ToastHelper.showActivityCustomToast(this, it.message?:"")
            adapter.refresh()
        }
    }

    private fun setupToastIfErrorNotBlank(it: ErrorModel?) {
        it?.let {
            showToast(it.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.notificationsRv.adapter = adapter
        // The value 4 is repeated in the focus listener below, so changing it here alone would
        // break D-pad navigation.
        binding.notificationsRv.setNumColumns(4)
        adapter.setItemClickListener { model, _ ->
            Log.d("notificationsDataModel", "${NotificationsDataModel::class.java.simpleName} $model")

            model?.let {
                // The callback passed here refreshes the adapter whenever the detail view invokes
                // it.
                with(NotificationDetailBD) { showFromActivity(it.notificationId) { adapter.refresh() } }
            }
        }
        adapter.setNavigationListener(object : ItemFocusListener<NotificationsDataModel> {

            override fun isFirstColumn(position: Int) = position % 4 == 0

            override fun isFirstRow(position: Int) = (position / 4) == 0

            // The last item also counts as last column: with 10 items, position 9 qualifies even
            // though 9 % 4 is 1.
            override fun isLastColumn(position: Int) =
                (position % 4) == 3 || position == adapter.itemCount - 1

            // With 10 items the last row index is 9 / 4 = 2, so positions 8 and 9 are in the last
            // row.
            override fun isLastRow(position: Int) = (position / 4) == (adapter.itemCount - 1) / 4

            override fun onFocusDown(position: Int) {
                // findViewByPosition gives null when the view four positions ahead is not laid out
                // or does not exist, and then no view receives focus.
                binding.notificationsRv.layoutManager?.findViewByPosition(position + 4)?.requestFocus()
            }

            override fun onFocusUp(position: Int) {
                // Only items in the first row hand focus up, to the refresh button; other rows get
                // no explicit move here.
                if ((position / 4) == 0) {
                    binding.refreshButton.requestFocus()
                }
            }

            override fun onItemSelected(position: Int) {

            }

        })
        lifecycleScope.launch {
            // whenCreated runs this block only while the lifecycle is at least CREATED and
            // suspends it otherwise.
            whenCreated {

                launch {
                    // collectLatest drops handling of an older PagingData as soon as a newer one
                    // is emitted.
                    viewModel.getNotificationsFlow().collectLatest {
                        collectData(it)
                    }
                }

                launch {
                    adapter.loadStateFlow.collectLatest { paging ->
                        when (val refreshStat = paging.refresh) {
                            is LoadState.NotLoading -> {
                                // An empty result after a refresh hides the grid, and it is shown
                                // again once a refresh yields items.
                                if (adapter.itemCount == 0) {
                                    ViewUtils.hide(binding.notificationsRv)
                                } else {
                                    ViewUtils.show(binding.notificationsRv)
                                }
                            }
                            is LoadState.Error -> {
                                showToast(refreshStat.error.message)
                            }
                            else -> {

                            }
                        }
                    }
                }

                launch {
                    adapter.onPagesUpdatedFlow.collectLatest { adapter.itemCount }
                }

            }
        }

        binding.refreshButton.setOnClickListener {
            viewModel.loadReadAllNotifications()
        }

        viewModel.getReadAllResult().observe(this) { setupToastIfResponseNotBlank(it) }
        viewModel.errorState.observe(this) { setupToastIfErrorNotBlank(it) }
    }

    /**
     * The base handling runs first, then AuthActivity starts through authLauncher so that its
     * result reaches the -1001 branch above.
     */
    override fun onUnauthorized(errorMessage: String?) {
        super.onUnauthorized(errorMessage)
        val intent = Intent(this, AuthActivity::class.java)
        authLauncher.launch(intent)
    }

    private fun collectData(pagingData: PagingData<NotificationsDataModel>) {
        // submitData suspends while this generation is being presented, so it runs in its own
        // lifecycleScope coroutine.
        lifecycleScope.launch {
            adapter.submitData(pagingData)
        }
    }
}
