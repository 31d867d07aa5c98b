/*
 * Shows one notification's details in a bottom sheet. When the sheet is ready it asks
 * NotificationVM to fetch the notification by id, then observes the view model's LiveData and
 * fills the image, title, text, view count and date once a non-null model arrives. The companion
 * extensions open the sheet from a KeyHoldFragment's child manager or a NotificationsActivity's
 * support manager. The callback passed at construction runs when the sheet is dismissed.
 */
package uz.i_tv.player_tv.ui.page_notification

import android.content.DialogInterface
import coil.load
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.NotificationsDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.databinding.ScreenNotificationDetailBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class NotificationDetailBD(
    private val notificationId: Int = 0,
    onDismiss: () -> Unit = {},
) : BaseBottomSheetDF(LayoutIds.screenNotificationDetail) {

    // Kept in a field so the onDismiss override below can call it after construction.
    private val onDismissCallback = onDismiss
    private val binding by viewBinding(ScreenNotificationDetailBinding::bind)
    private val notificationVM by viewModel<NotificationVM>()

    companion object {
        fun KeyHoldFragment.showFromFragment(notificationId: Int, onDismiss: () -> Unit) {
            // If a fragment with this tag is already registered in the manager, the call does
            // nothing and the new onDismiss is never used.
            if (childFragmentManager.findFragmentByTag("NotificationDetailBD") == null) {
                NotificationDetailBD(notificationId, onDismiss)
                    .show(childFragmentManager, "NotificationDetailBD")
            }
        }

        fun NotificationsActivity.showFromActivity(notificationId: Int, onDismiss: () -> Unit) {
            if (supportFragmentManager.findFragmentByTag("NotificationDetailBD") == null) {
                NotificationDetailBD(notificationId, onDismiss)
                    .show(supportFragmentManager, "NotificationDetailBD")
            }
        }
    }

    override fun onSheetReady() {
        // The request is started first; its result reaches the observer below, which is tied to
        // the view lifecycle, so no binding happens after the sheet's view is destroyed.
        notificationVM.getNotificationData(notificationId)
        notificationVM.getNotifications().observe(viewLifecycleOwner) { notification ->
            bindNotification(notification)
        }
    }

    private fun bindNotification(model: NotificationsDataModel?) {
        // A null model leaves every view as it was.
        model?.let { notification ->
            binding.image.load(notification.files.imageUrl)
            binding.title.text = notification.notificationTitle
            binding.text.text = notification.notificationText
            binding.viewCounts.text = notification.viewCounts
            binding.createdAt.text = notification.createdAt
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the base class finishes its own dismiss handling.
        onDismissCallback()
        super.onDismiss(dialog)
    }
}
