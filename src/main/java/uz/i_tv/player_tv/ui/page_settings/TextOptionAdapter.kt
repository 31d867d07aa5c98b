/*
 * Shows each FontSize option as a row whose text is its scale value. When a row gains focus, it
 * reports its view and current position to the adapter's navigationListener.
 */
package uz.i_tv.player_tv.ui.page_settings

import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import android.view.View
import databinding.TextOptionItemBinding
import app.settings.FontSize
import uz.i_tv.player_tv.LayoutIds

class TextOptionAdapter : KeyNavListAdapter<FontSize>() {

    override fun getItemViewType(position: Int): Int = LayoutIds.TEXT_OPTION_ITEM

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = TextOptionItemBinding.bind(view)
        return TextViewHolder(binding)
    }

    inner class TextViewHolder(
        private val binding: TextOptionItemBinding
    ) : BaseViewHolder(binding.root) {

        init {
            // Only focus gains are reported. The position is read when focus changes, so it
            // reflects where the row is after any list updates.
            itemView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    navigationListener?.onItemFocused(
                        itemView,
                        absoluteAdapterPosition
                    )
                }
            }
        }

        override fun bind() {
            val item = getItem(absoluteAdapterPosition) ?: return

            // The item's root view is itself the text view, so the scale string is set directly on
            // the root.
            binding.root.text = item.scale.toString()
        }
    }
}
