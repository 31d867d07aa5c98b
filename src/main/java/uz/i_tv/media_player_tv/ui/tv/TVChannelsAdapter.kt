/*
 * Backs a key-navigable TV channel list in which each row shows the channel poster, its 1-based
 * number, an optional quality badge and a mark when it is the selected channel. Selection lives in
 * each item's isSelected flag. select() sets that flag, clears the previous row it remembers in
 * selectedPosition, and redraws both rows. Next and previous lookups wrap around the ends of the
 * list, so zapping cycles through the channels. Rows report D-pad keys through DpadKeyListener,
 * report focus through navigationListener, and scale up while focused.
 */
package uz.i_tv.media_player_tv.ui.tv

import android.view.View
import coil.Coil
import databinding.ItemTvChannelBinding
import extensions.animateScale
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import coil.request.ImageRequest
import coil.target.Target
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.media_player_tv.R.drawable as DrawableRes
import uz.i_tv.media_player_tv.R.layout as LayoutRes
import uz.i_tv.core_tv.model.ChannelsListDataModel
import java.util.Locale

class TVChannelsAdapter :
    KeyNavListAdapter<ChannelsListDataModel>() {

    /**
     * Index last passed to select(), or -1 before any selection; only select() reads and writes
     * it.
     */
    private var selectedPosition = -1

    fun getSelectedPosition(): Int {
        // Reads the item flags rather than selectedPosition, so it returns -1 when no item is
        // marked.
        return currentList.indexOfFirst { it.isSelected }
    }

    fun getNextChannel(position: Int): ChannelsListDataModel {
        val channelId = currentList[position].channelId
        // Wraps around when the channel's id matches the last item's: with three channels,
        // position 2 yields the item at 0. position must be a valid index.
        return if (channelId == currentList.last().channelId) {
            currentList.first()
        } else {
            currentList[position + 1]
        }
    }

    fun getPreviousChannel(position: Int): ChannelsListDataModel {
        val channelId = currentList[position].channelId
        // Mirror of getNextChannel, so the first channel steps back to the last.
        return if (channelId == currentList.first().channelId) {
            currentList.last()
        } else {
            currentList[position - 1]
        }
    }

    fun select(position: Int) {
        // The old row is unflagged and redrawn first so that it loses its mark.
        if (selectedPosition != -1) {
            currentList[selectedPosition].isSelected = false
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = position
        currentList[position].isSelected = true
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int = LayoutRes.item_tv_channel

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = ItemTvChannelBinding.bind(view)
        return VH(binding)
    }

    fun getChannelByNumber(number: Int): ChannelsListDataModel {
        // number is used as a 0-based index, and any value at or past the list size falls back to
        // the first channel.
        return if (number < currentList.size) {
            currentList[number]
        } else {
            currentList.first()
        }
    }

    inner class VH(private val binding: ItemTvChannelBinding) : BaseViewHolder(binding.root) {
        init {
            itemView.setOnKeyListener(DpadKeyListener { absoluteAdapterPosition })
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // Gaining focus grows the row to 110% over 250 ms, and losing it shrinks the
                    // row back.
                    itemView.animateScale(1f, 1.1f, 250L)
                    navigationListener?.onItemFocused(itemView, absoluteAdapterPosition)
                } else {
                    itemView.animateScale(1.1f, 1f, 250L)
                }
            }
        }

        override fun bind() {
            // Skips binding when the adapter returns no item for this position.
            val item = getItem(absoluteAdapterPosition) ?: return
            val url = item.files.posterUrl

            // Coil yordamida rasm yuklash (request builder orqali)
            val imageLoader = Coil.imageLoader(binding.channelImg.context)
            val request = ImageRequest.Builder(binding.channelImg.context)
                .data(url)
                .target(binding.channelImg)
                .target(object : Target {
                    override fun onSuccess(result: android.graphics.drawable.Drawable) {
                        super.onSuccess(result)
                        binding.channelImg.setImageDrawable(result)
                    }

                    override fun onStart(placeholder: android.graphics.drawable.Drawable?) {
                        super.onStart(placeholder)
                        binding.channelImg.setImageResource(DrawableRes.ic_channel_placeholder)
                    }

                    override fun onError(error: android.graphics.drawable.Drawable?) {
                        super.onError(error)
                        binding.channelImg.setImageResource(DrawableRes.ic_channel_placeholder)
                    }
                })
                .build()

            imageLoader.enqueue(request)
            // The shown number is 1-based, so the row at position 0 shows 1.
            binding.channelNumber.text = (absoluteAdapterPosition + 1).toString()

            if (item.isSelected) binding.isSelectedImg.show() else binding.isSelectedImg.hide()

            // The label is uppercased with the root locale so it reads the same in any device
            // language; a null or empty label hides the badge.
            if (!item.params.qualityLabel.isNullOrEmpty()) {
                binding.quality.text = item.params.qualityLabel?.uppercase(Locale.ROOT)
                binding.quality.show()
            } else {
                binding.quality.hide()
            }
        }
    }
}
