package adapters

import android.view.View
import app.binding.RentQualityItemBinding
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import uz.i_tv.core_tv.model.pieces.MovieQualityDataModel
import uz.i_tv.player_tv.R

/**
 * The TV quality picker's list: one row per quality, showing its label; OK on a row reaches
 * setItemClickListener.
 */
class MovieQualityAdapter : KeyNavListAdapter<MovieQualityDataModel>() {

    override fun getItemViewType(position: Int): Int = R.layout.rent_quality_item

    override fun createViewHolder(view: View, layoutId: Int): BaseViewHolder =
        QualityViewHolder(RentQualityItemBinding.bind(view))

    inner class QualityViewHolder(private val binding: RentQualityItemBinding) : BaseViewHolder(binding.root) {
        override fun bind() {
            binding.qualityText.text = getItem(absoluteAdapterPosition)?.qualityLabel
        }
    }
}
