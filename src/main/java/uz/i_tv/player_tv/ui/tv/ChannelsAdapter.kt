/*
 * Shows paged TV channels as numbered rows with a poster, a title and a Lottie indicator on the
 * channel that is playing. The screen drives it through a few calls. selectPosition moves an
 * isSelected flag kept on the channel models. updatePlayingChannel and setLottiePlaying change
 * which row shows the animation and whether it runs. markFocusPending asks the playing row to take
 * focus at its next bind. Each call stores its state in fields and notifies only the affected
 * rows, and bind reads those fields to redraw them.
 */
package uz.i_tv.player_tv.ui.tv

import android.graphics.ColorFilter
import android.view.View
import androidx.core.view.isVisible
import coil.load
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import images.DrawableRes
import colors.ColorRes
import ui.list.BaseViewHolder
import ui.list.KeyNavPagingAdapter
import extensions.getColorCompat
import uz.i_tv.core_tv.model.ChannelsListDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.ItemChannelBinding

class ChannelsAdapter() : KeyNavPagingAdapter<ChannelsListDataModel>() {

    private var selectedPosition = -1
    private var scrollTargetPosition = -1
    private var lottiePlaying = false
    private var playingChannelId: Int = -1
    private var focusedPosition: Int = -1
    /**
     * Items of the current paging snapshot; a fresh snapshot is taken on each access.
     */
    private val pages get() = snapshot()
    fun findSelectedPosition(): Int {
        // Returns -1 when no loaded channel is flagged as selected.
        return pages.items.indexOfFirst { it.isSelected }
    }

    fun selectPosition(index: Int) {
        // Clears the old flag first so only one model stays selected; -1 means nothing was
        // selected yet.
        if (selectedPosition != -1) {
            pages.items[selectedPosition].isSelected = false
            notifyItemChanged(selectedPosition)
        }
        selectedPosition = index
        pages.items[index].isSelected = true
        notifyItemChanged(index)
    }

    fun setLottiePlaying(playing: Boolean) {
        lottiePlaying = playing
        // Only the focused row is rebound now; other rows pick up the flag at their next bind.
        notifyItemChanged(focusedPosition)
    }

    fun updatePlayingChannel(newChannelId: Int, oldFocusedPosition: Int, newFocusedPosition: Int) {
        playingChannelId = newChannelId
        // Both rows are rebound so the indicator moves. Going from row 3 to row 7 redraws row 7 to
        // show it and row 3 to hide it, since visibility follows playingChannelId.
        notifyItemChanged(newFocusedPosition)
        notifyItemChanged(oldFocusedPosition)
        focusedPosition = newFocusedPosition
    }

    // Falls back to the last channel when the position is out of range
    fun getChannelSafe(position: Int): ChannelsListDataModel {
        return if (position < pages.items.size) {
            pages.items[position]
        } else {
            pages.items.last()
        }
    }

    /**
     * One-shot request: the next bind of the playing channel's row takes focus and clears it.
     */
    private var focusPending = false

    fun markFocusPending() {
        focusPending = true
    }

    override fun getItemViewType(position: Int) = R.layout.item_channel

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val b = ItemChannelBinding.bind(view)
        return VH(b)
    }

    inner class VH(private val binding: ItemChannelBinding) : BaseViewHolder(binding.root) {

        init {
            // The lambda reads the position only when a key arrives, so a recycled holder reports
            // its current row.
            itemView.setOnKeyListener(PagingDpadKeyListener { absoluteAdapterPosition })
        }
        private fun onFocusChanged(
            keyPath: KeyPath,
            whiteCallback: LottieValueCallback<ColorFilter>,
            greenCallback: LottieValueCallback<ColorFilter>,
            v: View,
            hasFocus: Boolean
        ) {
            binding.tvTitle.isSelected = hasFocus
            if (hasFocus) {
                binding.lottie.addValueCallback(
                    keyPath,
                    LottieProperty.COLOR_FILTER,
                    whiteCallback
                )
            } else {
                binding.lottie.addValueCallback(
                    keyPath,
                    LottieProperty.COLOR_FILTER,
                    greenCallback
                )
            }
        }


        override fun bind() {
            // A null item returns early and leaves the row's previous content in place.
            val model = getItem(absoluteAdapterPosition) ?: return
            binding.channelImg.load(model.files.posterUrl) {
                listener(
                    onCancel = { binding.channelImg.setImageResource(DrawableRes.channelPlaceholder) },
                    onError = { _, _ -> binding.channelImg.setImageResource(DrawableRes.channelPlaceholder) }
                )
            }
            // Numbers are 1-based: position 0 shows 1.
            binding.tvNumber.text = (absoluteAdapterPosition + 1).toString()
            binding.tvTitle.text = model.channelTitle
            binding.lottie.isVisible = model.channelId == playingChannelId
            if (lottiePlaying) {
                binding.lottie.playAnimation()
            } else {
                binding.lottie.pauseAnimation()
            }
            if(focusPending && model.channelId == playingChannelId) {
                itemView.requestFocus()
                focusPending = false
            }
            // Tint the animation white while focused, green otherwise
            val keyPath = KeyPath("**")
            // The "**" key path matches every layer. The focus listener is replaced on each bind,
            // so it always uses this row's callbacks.
            val filter = SimpleColorFilter(itemView.getColorCompat(ColorRes.white))
            val filterGreen = SimpleColorFilter(itemView.getColorCompat(ColorRes.green))
            val whiteCallback = LottieValueCallback<ColorFilter>(filter)
            val greenCallback = LottieValueCallback<ColorFilter>(filterGreen)
            itemView.setOnFocusChangeListener { v, hasFocus ->
                onFocusChanged(keyPath, whiteCallback, greenCallback, v, hasFocus)
            }

            if (absoluteAdapterPosition == scrollTargetPosition && scrollTargetPosition != -1) {
                itemView.requestFocus()
                itemView.performClick()
                scrollTargetPosition = -1
            }
        }
    }
}
