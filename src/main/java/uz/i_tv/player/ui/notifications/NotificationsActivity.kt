/*
 * Shows a paged list of notifications and lets the user open one in a detail dialog or mark all of
 * them as read. On create it inflates the layout and opens the detail dialog if the launching
 * intent carries an id. It then starts collectors that feed paging data into the adapter and show
 * refresh errors as toasts. The read-all request goes through the view model, and a 200 result
 * refreshes the adapter. Last, it may ask the user to turn on system notifications.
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
import androidx.lifecycle.whenStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.binding.NotificationScreenBinding
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.NotificationsDataModel
import uz.i_tv.player.R

class NotificationsActivity : BaseActivity(), Toolbar.OnMenuItemClickListener {

    private lateinit var binding: NotificationScreenBinding
    private val viewModel: NotificationsVM by viewModel()
    private val adapter = NotificationsAdapter()

    /**
     * Holds the id from the launching intent, where -1 means none, so no detail dialog opens on
     * start.
     */
    private var notificationId: Int? = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        makeStatusBarTransparent()

        // getIntExtra gives -1 when the extra is absent, and the elvis covers a null intent.
        notificationId = intent?.getIntExtra("notification_id", -1) ?: -1

        binding.toolbar.setOnMenuItemClickListener(this)
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClicked)

        // Checking savedInstanceState keeps the dialog from opening a second time after
        // recreation, when the fragment manager restores the earlier one.
        if (savedInstanceState == null && notificationId != null && notificationId != -1) {
            val dialog = NotificationsInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("notification_id", notificationId ?: -1)
                }
            }
            dialog.show(supportFragmentManager, "notificationInfoDialog")
        }

        lifecycleScope.launch {
            // whenStarted suspends the block while the activity is below STARTED, so collection
            // pauses while it is in the background.
            whenStarted {
                launch {
                    // collectLatest drops work on an older PagingData when the view model emits a
                    // new one.
                    viewModel.notificationsFlow.collectLatest {
                        collectData(it)
                    }
                }

                launch {
                    // Only refresh errors reach the user here; append and prepend states are not
                    // checked.
                    adapter.loadStateFlow.collectLatest { loadStates ->
                        when (val refresh = loadStates.refresh) {
                            is LoadState.Error -> {
                                showToast(refresh.error.message)
                            }
                            is LoadState.Loading, is LoadState.NotLoading -> {}
                        }
                    }
                }

                launch {
                    adapter.onPagesUpdatedFlow.collectLatest {
                        val numberOfItems = adapter.itemCount
                    }
                }
            }
        }

        // A 200 response reloads the list so the read state shows; any other response, or a null
        // one, toasts its message.
        viewModel.readAllLiveData.observe(this) { response ->
            if (response?.code == 200) adapter.refresh()
            else showToast(response?.message)
        }

        viewModel.errors.observe(this) { error ->
            error?.let { showToast(it.message) }
        }

        // Tapping an item opens the same detail dialog, with a null notification id passed as -1.
        adapter.setOnItemClick { notification, position ->
            val dialog = NotificationsInfoFragment().apply {
                arguments = Bundle().apply {
                    putInt("notification_id", notification?.notificationId ?: -1)
                }
            }
            dialog.show(supportFragmentManager, "notificationInfoDialog")
        }

        binding.notificationsList.adapter = adapter

        checkNotificationPermissions()
    }


    private fun checkNotificationPermissions() {
        val notificationManagerCompat = NotificationManagerCompat.from(this)
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            // The prompt appears only while the stored flag is true, and declining sets it to
            // false so later launches skip it.
            if (authStorage.getNotificationEnabled()!!) {
                // Reusing a dialog the fragment manager restored, with the listener attached
                // again, and the isAdded check below keep a second copy from being shown.
                val dialog = supportFragmentManager.findFragmentByTag("confirmNotificationPermissionDialog")
                    as? ConfirmNotificationPermissionDialog ?: ConfirmNotificationPermissionDialog()
                dialog.setListener {
                    if (it) {
                        // Opens the system notification settings page for this app's package.
                        startActivity(
                            Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra(
                                "android.provider.extra.APP_PACKAGE", packageName
                            )
                        )
                    } else {
                        authStorage.setNotificationEnabled(false)
                    }
                }
                if (!dialog.isAdded) dialog.show(
                    supportFragmentManager, "confirmNotificationPermissionDialog"
                )
            }
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.readAll -> {
                // The positive button only dismisses, while the negative button sends the read-all
                // request, whose result arrives through readAllLiveData.
                val dialog = MaterialAlertDialogBuilder(this, R.style.TestDialog)
                    .setTitle(getString(R.string.confirm_readAll_notif))
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.bg_view_new_gray))
                    .setPositiveButton(getString(R.string.close), ::onCloseClicked)
                    .setNegativeButton(getString(R.string.okay_good)) { di, i ->
                        viewModel.loadReadAllNotifications()
                        di.dismiss()
                    }
                dialog.show().window?.setGravity(Gravity.CENTER)
                // Returning true marks the click as handled, and other menu items return false.
                return true
            }
            else -> return false
        }
    }

    private fun collectData(x: PagingData<NotificationsDataModel>) {
        lifecycleScope.launch {
            // submitData suspends until a newer PagingData replaces this one, so it runs in its
            // own coroutine.
            adapter.submitData(x)
        }
    }

    private fun onNavigateUpClicked(view: View) {
        // The toolbar's navigation icon acts the same as a back press.
        onBackPressed()
    }

    private fun onCloseClicked(dialogInterface: DialogInterface, index: Int) {
        dialogInterface.dismiss()
    }
}
