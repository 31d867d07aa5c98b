/*
 * Shows audio tracks as a checkable list in which one track, matched by key, is checked.
 * selectTrack stores the key and rebinds only that track's row. When a row whose key matches is
 * bound, it shows the check mark, requests focus and passes its position to the callback from
 * setOnFocused, which must be set before such a row is bound.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import android.view.View
import binding.ItemCheckBinding
import uz.i_tv.core_tv.model.categories.FilterDataModel
import uz.i_tv.player_tv.LayoutIds
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class AudioTrackAdapter : KeyNavListAdapter<FilterDataModel.AudioTrack>() {

    private var selectedKey: String = "-"

    override fun getItemViewType(position: Int): Int = LayoutIds.itemCheck

    fun selectTrack(trackKey: String) {
        selectedKey = trackKey
        // For keys "en" and "ru", selectTrack("ru") gives position 1, so only row 1 is rebound.
        val position = currentList.indexOfFirst { it.trackKey == trackKey }
        notifyItemChanged(position)
    }

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder = AudioTrackViewHolder(ItemCheckBinding.bind(view))

    inner class AudioTrackViewHolder(
        private val binding: ItemCheckBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind() {
            val item = getItem(absoluteAdapterPosition)
            binding.title.text = item.trackName

            binding.checkImg.visibility = if (item.trackKey == selectedKey) View.VISIBLE else View.GONE

            // The selected row takes focus and reports its position
            if (item.trackKey == selectedKey) {
                itemView.requestFocus()
                onFocused(absoluteAdapterPosition)
            }
        }
    }

    private lateinit var onFocused: (Int) -> Unit
    fun setOnFocused(l: (Int) -> Unit) {
        onFocused = l
    }
}
