/*
 * Shows TV channels in a list, each row with a poster loaded through Coil and an optional quality
 * badge taken from the channel's quality label. Each view holder keeps its own image request so
 * that a reused row cancels its previous poster load before starting the next one.
 */
package uz.i_tv.player.ui.channels

import base.BaseRecyclerAdapter
import ui.list.BaseViewHolder
import android.graphics.drawable.Drawable
import android.view.View
import coil.load
import coil.target.Target
import coil.request.Disposable
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.player.R
import app.ui.binding.ChannelItemBinding2

class ChannelsAdapter : BaseRecyclerAdapter<ChannelsListDataModel>() {

    inner class ChannelViewHolder(val binding: ChannelItemBinding2) :
        BaseViewHolder(binding.root) {
        /**
         * Handle of this holder's last poster request; it stays null until the first bind.
         */
        private var posterRequest: Disposable? = null

        override fun bind() {
            getItem(absoluteAdapterPosition)?.let {
                val imageUrl = it.files.posterUrl
                // Disposing first stops a slow request for the row's previous channel from
                // finishing late and showing the wrong poster.
                posterRequest?.dispose()
                posterRequest = binding.channelImg.load(imageUrl) {
                    // A custom target replaces the image view's own target, so each callback sets
                    // channelImg itself: the placeholder while loading and on failure, the poster
                    // on success.
                    target(object : Target {
                        override fun onSuccess(result: Drawable) {
                            super.onSuccess(result)
                            binding.channelImg.setImageDrawable(result)
                        }

                        override fun onError(error: Drawable?) {
                            super.onError(error)
                            binding.channelImg.setImageResource(R.drawable.tv_channel_placeholder)
                        }

                        override fun onStart(placeholder: Drawable?) {
                            super.onStart(placeholder)
                            binding.channelImg.setImageResource(R.drawable.tv_channel_placeholder)
                        }
                    })
                }

                // Matching ignores case, so "UHD" and "uhd" both give the badge "4K". A null or
                // unknown label hides the badge, so a reused row does not keep the previous
                // channel's badge.
                when (it.params.qualityLabel?.lowercase()) {
                    "hd" -> {
                        binding.quality.text = "HD"
                        binding.quality.show()
                    }

                    "fhd" -> {
                        binding.quality.text = "FHD"
                        binding.quality.show()
                    }

                    "uhd" -> {
                        binding.quality.text = "4K"
                        binding.quality.show()
                    }

                    else -> {
                        binding.quality.hide()
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.item_channel_rv
    }

    override fun onCreateViewHolder(itemView: View, viewType: Int): BaseViewHolder {
        return ChannelViewHolder(ChannelItemBinding2.bind(itemView))
    }
}
