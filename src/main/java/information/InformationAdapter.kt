/*
 * Shows the details screen's label/value pairs, one text_row per item, with the label in titleText
 * and the value in detailText. An item's title is its unique id, so two items with the same title
 * share one id.
 */
package information

import android.view.View
import app.binding.TextRowLayout
import ui.list.BaseViewHolder
import ui.list.Identifiable
import ui.list.KeyNavListAdapter
import uz.i_tv.player_tv.R

/** One row of the details screen's information list: a label and its value. */
data class InformationItem(val title: String, val value: String?) : Identifiable {
    override val uniqueId: String get() = title
}

/** Lists [InformationItem]s, one text_row each. */
class InformationAdapter : KeyNavListAdapter<InformationItem>() {
    override fun getItemViewType(position: Int): Int = R.layout.text_row

    override fun createViewHolder(view: View, layoutId: Int): BaseViewHolder = VH(TextRowLayout.bind(view))

    inner class VH(private val binding: TextRowLayout) : BaseViewHolder(binding.root) {
        override fun bind() {
            // A position without an item leaves the row's views unchanged.
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.titleText.text = item.title
            binding.detailText.text = item.value
        }
    }
}
