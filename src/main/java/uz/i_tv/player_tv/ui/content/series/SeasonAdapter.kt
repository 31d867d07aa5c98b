/*
 * Lists seasons for D-pad navigation and marks the one matching a stored season id.
 * setSelectedSeasonId stores the id and asks for the matching row to be redrawn. bind then
 * compares each row's seasonId with that field to show or hide the check image and to move focus
 * onto the selected row.
 */
package uz.i_tv.player_tv.ui.content.series

import android.view.View
import databinding.SeasonItemBinding
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.pieces.series.SeasonDataModel
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes

class SeasonAdapter : KeyNavListAdapter<SeasonDataModel>() {
    /**
     * Read by every bind call; stays -1 until setSelectedSeasonId runs.
     */
    private var selectedSeasonId = -1
    fun setSelectedSeasonId(seasonId: Int) {
        this.selectedSeasonId = seasonId
        val index = currentList.indexOfFirst { it.seasonId == seasonId }
        notifyItemChanged(index)
    }

    override fun getItemViewType(position: Int): Int {
        return LayoutIds.SEASON_ITEM
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = SeasonItemBinding.bind(view)
        return SeasonViewHolder(binding)
    }

    inner class SeasonViewHolder(private val binding: SeasonItemBinding) : BaseViewHolder(binding.root) {
        override fun bind() {
            // A position with no item leaves the row unbound.
            val item = getItem(absoluteAdapterPosition) ?: return
            binding.seasonTitle.text = itemView.context.getString(StringRes.SEASON, item.seasonId.toString())
            binding.checkImg.visibility = if (item.seasonId != selectedSeasonId) View.GONE
            else View.VISIBLE

            // Focus follows the selected row each time it is bound.
            if (item.seasonId == selectedSeasonId) itemView.requestFocus()
        }
    }
}
