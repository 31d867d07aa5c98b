/*
 * Lists radio stations, each row showing a poster, title and number, and tracks which row is
 * playing. markPlaying sets item status values and records the playing index. playNext and
 * playPrevious step from that index and pass the chosen item to onItemClick, so the caller can
 * start it.
 */
package uz.i_tv.player.ui.radio

import android.graphics.drawable.Drawable
import android.view.View
import adapter.BaseAdapter
import ui.list.BaseViewHolder
import coil.load
import coil.target.Target
import coil.request.Disposable
import uz.i_tv.core.model.RadioListDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.ItemRadioBinding

class RadioListAdapter : BaseAdapter<RadioListDataModel>() {

    /**
     * Index into currentList of the playing row. It starts at 0 and is reset to 0 when a negative
     * id is passed to markPlaying.
     */
    private var currentPlayingIndex = 0

    inner class RadioViewHolder(val binding: ItemRadioBinding) :
        BaseViewHolder(binding.root) {
        private var posterRequest: Disposable? = null
        override fun bind() {
            val item = getItem(absoluteAdapterPosition)
            // A recycled holder cancels its earlier poster request, so a late image for a previous
            // item cannot land on this row.
            posterRequest?.dispose()
            posterRequest = binding.circleImageView1.load(item.files.posterUrl) {
                // The loaded poster is shown in all three image views
                target(object : Target {
                    override fun onSuccess(result: Drawable) {
                        super.onSuccess(result)
                        binding.circleImageView1.setImageDrawable(result)
                        binding.circleImageSecond.setImageDrawable(result)
                        binding.circleImageThird.setImageDrawable(result)
                    }
                })
            }
            binding.radioName.text = item.radioTitle
            binding.radioFm.text = item.radioNumber
        }
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_radio

    override fun onCreateViewHolder(
        view: View, viewType: Int
    ): RadioViewHolder = RadioViewHolder(ItemRadioBinding.bind(view))


    /**
     * A negative tvId resets the current row to -1 and returns 0. Otherwise every row with status
     * -3 or -2 goes back to -1, and the row whose radioId equals tvId gets -3 and its index is
     * returned. If no row matches, the old index is returned.
     */
    fun markPlaying(tvId: Int): Int {
        if (tvId < 0) {
            currentList.getOrNull(currentPlayingIndex)?.status = -1
            notifyItemChanged(currentPlayingIndex)
            currentPlayingIndex = 0
            return currentPlayingIndex
        }
        for ((index, item) in currentList.withIndex()) {
            if (item.status == -3 || item.status == -2) {
                item.status = -1
                notifyItemChanged(index, 0)
            }
            if (item.radioId == tvId) {
                item.status = -3
                notifyItemChanged(index)
                currentPlayingIndex = index
            }
        }
        return currentPlayingIndex
    }

    fun playNext() {
        // Stops on the last row and does not wrap to the first. The pre-increment moves the index
        // before the item is fetched.
        if (currentPlayingIndex != currentList.lastIndex) {
            onItemClick?.invoke(getItem(++currentPlayingIndex))
        }
    }

    fun playPrevious() {
        if (currentPlayingIndex != 0) {
            onItemClick?.invoke(getItem(--currentPlayingIndex))
        } else {
            onItemClick?.invoke(getItem(currentList.lastIndex))
        }
    }

}
