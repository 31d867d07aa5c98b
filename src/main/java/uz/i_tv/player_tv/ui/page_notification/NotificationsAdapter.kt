/*
 * Paging adapter that shows each notification in a channel-item layout, with its image, title,
 * creation date and an unread marker. Each view holder installs a D-pad key listener and a focus
 * listener. On focus, the item scales up to 1.05 over 250 ms and the focus is reported to
 * navigationListener. When focus leaves, the item scales back to 1.0.
 */
package uz.i_tv.player_tv.ui.page_notification

import android.view.View
import androidx.core.view.isGone
import coil.load
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import extensions.animateScale as scaleView
import uz.i_tv.core_tv.model.NotificationsDataModel
import uz.i_tv.player_tv.LayoutIds
import app.binding.ChannelItemBinding

class NotificationsAdapter : KeyNavPagingAdapter<NotificationsDataModel>() {
    /**
     * All rows share one layout, so createViewHolder ignores viewType.
     */
    override fun getItemViewType(position: Int): Int = LayoutIds.channelItem

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder = VH(ChannelItemBinding.bind(view))

    inner class VH(private val binding: ChannelItemBinding) : BaseViewHolder(binding.root) {
        init {
            // The lambda reads the position when a key is pressed, not when the holder is created,
            // because a recycled holder moves to other positions.
            itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener { _, hasFocus -> applyFocusScale(hasFocus) }
        }


        private fun applyFocusScale(hasFocus: Boolean) {
            if (hasFocus) {
                itemView.scaleView(1.0f, 1.05f, 250L)
                // Only gaining focus is reported; if navigationListener is null, nothing is
                // reported.
                navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
            } else {
                itemView.scaleView(1.05f, 1.0f, 250L)
            }
        }

        override fun bind() {
            // A null item, which Paging returns for a placeholder, leaves the views showing
            // whatever the recycled holder last bound.
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.image.load(item.files.imageUrl)
            binding.subtitleText.text = item.notificationTitle
            binding.titleText.text = item.createdAt
            // The marker is hidden when the notification is read and visible only when it is
            // unread.
            binding.isNotRead.isGone = item.params.isRead
        }
    }
}
