/*
 * Shows channel categories as a key-navigable list in which the category matching one chosen id
 * shows a check mark and takes focus. setSelectedId stores that id and re-binds the affected rows,
 * and each ChannelViewHolder reads the shared selectedId in bind to decide the mark's visibility
 * and focus.
 */
package uz.i_tv.player_tv.ui.tv

import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import android.view.View
import databinding.ChannelItemBinding
import uz.i_tv.core_tv.model.ChannelCategory
import uz.i_tv.player_tv.LayoutIds

class ChannelListAdapter : KeyNavListAdapter<ChannelCategory>() {

    /**
     * Shared by every view holder and read only in bind, so a change shows only after the affected
     * rows are re-bound.
     */
    private var selectedId = -1

    /**
     * Re-binds the previously selected row and the row whose categoryId matches, so bind2 redraws
     * the check marks and requests
     * focus.
     */
    fun setSelectedId(id: Int) {
        // Looked up before selectedId is overwritten; after the assignment, the previously marked
        // row could no longer be found.
        val oldPosition = currentList.indexOfFirst { it.categoryId == selectedId }
        selectedId = id
        val position = currentList.indexOfFirst { it.categoryId == id }
        if (oldPosition != -1 && oldPosition != position) notifyItemChanged(oldPosition)
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int = LayoutIds.CHANNEL_ITEM

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = ChannelItemBinding.bind(view)
        return ChannelViewHolder(binding)
    }

    inner class ChannelViewHolder(private val binding: ChannelItemBinding) :
        BaseViewHolder(binding.root) {
        override fun bind() {
            val item: ChannelCategory = getItem(absoluteAdapterPosition) ?: return
            binding.title.text = item.categoryName
            binding.checkImg.visibility = if (selectedId == item.categoryId) View.VISIBLE else View.GONE
            if (item.categoryId == selectedId) itemView.requestFocus()
        }
    }
}
