/*
 * Shows live streams in a paging list where every row uses one layout. Each view holder handles
 * D-pad keys using its current adapter position. On focus it shows the play icon, scales the card
 * up and reports the focus to the navigation listener. bind loads the stream image into img with
 * Coil and sets the title.
 */
package uz.i_tv.player_tv.ui.page_catalogue.live

import android.graphics.drawable.Drawable
import android.view.View
import binding.ItemLiveBinding
import coil.load
import coil.target.Target
import coil.request.Disposable
import extensions.animateScale
import uz.i_tv.core_tv.model.liveStream.LiveStreamListDataModel
import uz.i_tv.player_tv.LayoutIds
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter

class AllLiveAdapter : KeyNavPagingAdapter<LiveStreamListDataModel>() {

    override fun getItemViewType(position: Int) = LayoutIds.ITEM_LIVE

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder =
        VH(ItemLiveBinding.bind(view))

    inner class VH(val binding: ItemLiveBinding) : BaseViewHolder(binding.root) {
        private var imageRequest: Disposable? = null

        init {
            // The lambda reads absoluteAdapterPosition when a key arrives, so a recycled holder
            // reports its current position.
            itemView.setOnKeyListener(
                PagingDpadKeyListener { absoluteAdapterPosition }
            )

            itemView.setOnFocusChangeListener { view, hasFocus ->
                applyFocusState(this, view, hasFocus)
            }
        }

        private fun applyFocusState(
            holder: VH,
            view: View,
            hasFocus: Boolean
        ) = with(holder.binding) {
            play.visibility = if (hasFocus) View.VISIBLE else View.GONE
            if (hasFocus) {
                // Focus scales the card from 1 to 1.05 over 250 ms, and losing focus reverses it.
                holder.itemView.animateScale(1f, 1.05f, 250L)
                getNavigationListener()?.onItemFocused(holder.itemView, holder.absoluteAdapterPosition)
            } else {
                holder.itemView.animateScale(1.05f, 1f, 250L)
            }
        }

        override fun bind() {
            with(binding) {
                // If getItem yields null, nothing is rebound, so the holder keeps its previous
                // image and title.
                val item = getItem(absoluteAdapterPosition) ?: return
                // Disposing the earlier request keeps a stale load from a recycled holder from
                // landing in img after rebinding.
                imageRequest?.dispose()
                imageRequest = img.load(item.files.imageUrl) {
                    target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            img.setImageDrawable(result)
                        }
                    })
                }

                title.text = item.streamName
            }
        }
    }
}
