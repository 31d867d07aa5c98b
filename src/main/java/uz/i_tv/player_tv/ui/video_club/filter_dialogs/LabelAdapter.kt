/*
 * Shows labels by display name in a checkable list, but matches the selection by the label string
 * rather than by the name. selectLabel stores the string and rebinds the first row that carries
 * it. Binding that row checks it, requests focus and reports its position through the setOnFocused
 * callback.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import android.view.View
import binding.ItemCheckBinding
import uz.i_tv.core_tv.model.categories.FilterDataModel
import uz.i_tv.player_tv.LayoutIds
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class LabelAdapter : KeyNavListAdapter<FilterDataModel.Label>() {

    private var selectedLabel: String = "-"
    override fun getItemViewType(position: Int): Int = LayoutIds.itemCheck

    fun selectLabel(label: String) {
        selectedLabel = label
        val position = currentList.indexOfFirst { it.label == label }
        notifyItemChanged(position)
    }

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder = LabelViewHolder(ItemCheckBinding.bind(view))

    inner class LabelViewHolder(
        private val binding: ItemCheckBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind() {
            val item = getItem(absoluteAdapterPosition)
            // The name is what is shown, while the label is what selection compares.
            binding.title.text = item.name

            binding.checkImg.visibility = if (item.label == selectedLabel) View.VISIBLE else View.GONE

            // Any later rebind of the checked row, such as during scrolling, requests focus and
            // reports its position again.
            if (item.label == selectedLabel) {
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
