/*
 * Shows a list of notifications, binding each item's title, description, creation time and image
 * into one row layout. The base adapter supplies items through getItem, and each view holder reads
 * its item again by its current adapter position when bind runs. The unread marker is shown or
 * hidden from the item's read flag, and Coil loads the image into a custom target that keeps a
 * placeholder visible until loading succeeds.
 */
package uz.i_tv.player.ui.notifications

import android.view.View
import base.BaseRecyclerAdapter
import ui.list.BaseViewHolder
import coil.load
import uz.i_tv.core.model.NotificationsDataModel
import uz.i_tv.player.R
import app.ui.binding.NotificationItemBinding

class NotificationsAdapter :
    BaseRecyclerAdapter<NotificationsDataModel>() {
    /**
     * Every row returns the same layout id as its view type, so there is a single row type;
     * onCreateViewHolder ignores viewType and binds the given view as a notification item.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_notification

    override fun onCreateViewHolder(
        view: View,
        viewType: Int,
    ): BaseViewHolder = NotificationViewHolder(NotificationItemBinding.bind(view))

    inner class NotificationViewHolder(
        val binding: NotificationItemBinding,
    ) : BaseViewHolder(binding.root) {
        override fun bind() {
            // If no item is found for this position, binding stops early and the row keeps
            // whatever its views showed before.
            val item = getItem(absoluteAdapterPosition) ?: return

            // Both branches set the visibility so that a recycled row never keeps the previous
            // item's unread marker.
            when (item.params.isRead) {
                false -> binding.isReadCircle.visibility = View.VISIBLE
                true -> binding.isReadCircle.visibility = View.GONE
            }

            with(binding) {
                notificationTitleTV.text = item.notificationTitle
                notificationImg.load(item.files.imageUrl) {
                    // With a custom target Coil no longer sets the image itself, so each callback
                    // sets the image directly: the placeholder on start and on error, and the
                    // loaded drawable on success.
                    target(
                        onStart = { notificationImg.setImageResource(R.drawable.notification_photo_placeholder) },
                        onSuccess = { result -> notificationImg.setImageDrawable(result) },
                        onError = { notificationImg.setImageResource(R.drawable.notification_photo_placeholder) },
                    )
                }
                notificationDescTV.text = item.notificationDescription
                notificationCreatedAt.text = item.createdAt
            }
        }
    }
}
