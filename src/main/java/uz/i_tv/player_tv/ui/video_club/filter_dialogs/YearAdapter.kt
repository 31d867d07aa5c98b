/*
 * Shows years as a checkable list in which the year last given to selectYear is checked.
 * selectYear rebinds the first row holding that year. Binding that row shows the mark and requests
 * focus, but unlike the other filter lists it makes no position callback.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import android.view.View
import binding.ItemCheckBinding
import uz.i_tv.player_tv.LayoutIds
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class YearAdapter : KeyNavListAdapter<YearData>() {
    /**
     * With -1 here, no row is checked unless a YearData holds -1.
     */
    private var selectedYear: Int = -1

    fun selectYear(year: Int) {
        selectedYear = year
        val position = currentList.indexOfFirst { it.year == year }
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int = LayoutIds.itemCheck

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder = YearViewHolder(ItemCheckBinding.bind(view))

    inner class YearViewHolder(private val binding: ItemCheckBinding) : BaseViewHolder(binding.root) {
        override fun bind() {
            val item = getItem(absoluteAdapterPosition)
            binding.title.text = item.year.toString()

            binding.checkImg.visibility = if (item.year == selectedYear) View.VISIBLE else View.GONE

            if (item.year == selectedYear) {
                itemView.requestFocus()
            }

        }
    }
}
