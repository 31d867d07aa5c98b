/*
 * Binds live-stream items to one row layout. Each view holder reads its item by adapter position
 * from the base adapter, loads the item's image with Coil into a custom target, and sets the
 * stream name.
 */
package uz.i_tv.player.ui.live_stream

import android.graphics.drawable.Drawable
import android.view.View
import base.BaseRecyclerAdapter
import ui.list.BaseViewHolder
import coil.load
import coil.target.Target
import coil.request.Disposable
import app.ui.binding.LiveStreamItemBinding
import uz.i_tv.core.model.liveStream.LiveStreamListDataModel
import uz.i_tv.player.R

class LiveStreamsAdapter :
        BaseRecyclerAdapter<LiveStreamListDataModel>() {

    /**
     * The layout id is used as the view type, so every row shares one type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_live_stream
    }

    override fun onCreateViewHolder(item: View, viewType: Int): BaseViewHolder {
        return LiveStreamViewHolder(LiveStreamItemBinding.bind(item))
    }

    inner class LiveStreamViewHolder(val binding: LiveStreamItemBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Holds the last image request so a recycled holder can cancel it before loading the next
         * image. Without this, a slow earlier load could finish later and overwrite the new item's
         * image.
         */
        private var imageRequest: Disposable? = null

        override fun bind() {
            // If no item is available at this position, binding stops and the row keeps its
            // previous contents.
            val liveStream = getItem(absoluteAdapterPosition) ?: return
            imageRequest?.dispose()
            imageRequest = binding.liveStreamImg.load(liveStream.files.imageUrl) {
                // Placeholder is shown while loading and when loading fails
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.liveStreamImg.setImageDrawable(result)
                    }

                    // The placeholder Coil passes in is ignored; the fixed live placeholder is set
                    // instead.
                    override fun onStart(placeholder: Drawable?) {
                        super.onStart(placeholder)
                        binding.liveStreamImg.setImageResource(R.drawable.live_placeholder)
                    }

                    override fun onError(error: Drawable?) {
                        super.onError(error)
                        binding.liveStreamImg.setImageResource(R.drawable.live_placeholder)
                    }
                })
            }
            // The name is set even while the image is still loading, so text and image can update
            // at different times.
            binding.liveStreamLabelTV.text = liveStream.streamName
        }
    }
}
