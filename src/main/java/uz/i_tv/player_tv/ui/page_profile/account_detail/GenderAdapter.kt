/*
 * Displays GenderData rows and marks the row whose key equals selectedKey with a check image, also
 * moving focus to it. selectKey stores the key and redraws only the matching row. bind then shows
 * the mark, focuses the row and reports its position through onFocused. Because onFocused is
 * lateinit, a listener must be set before the selected row is bound.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import android.view.View
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.GenderItemBinding

class GenderAdapter : KeyNavListAdapter<GenderData>() {
    private lateinit var onFocused: (Int) -> Unit
    private var selectedKey: String = ""

    fun selectKey(key: String) {
        selectedKey = key
        // Only the row with the new key is notified here; a previously checked row is not redrawn
        // by this call.
        notifyItemChanged(currentList.indexOfFirst { it.key == key })
    }

    override fun getItemViewType(position: Int) = R.layout.gender_item

    override fun createViewHolder(itemView: View, viewType: Int): BaseViewHolder =
        GenderViewHolder(GenderItemBinding.bind(itemView))

    fun setOnFocusedListener(l: (Int) -> Unit) {
        onFocused = l
    }

    inner class GenderViewHolder(
        private val binding: GenderItemBinding,
    ) : BaseViewHolder(binding.root) {
        override fun bind() {
            val item = getItem(absoluteAdapterPosition)
            binding.title.text = item.title
            binding.checkImg.visibility =
                if (item.key == selectedKey) View.VISIBLE else View.GONE
            if (item.key == selectedKey) {
                itemView.requestFocus()
                onFocused.invoke(absoluteAdapterPosition)
            }
        }
    }
}
