/*
 * Shows each radio's poster in a key-navigable list. It reports the same view type for every row
 * and binds each recycled view through RadioItemBinding. Each holder looks up its item by adapter
 * position when bound and loads the poster URL into the image view.
 */
package uz.i_tv.player_tv.ui.page_catalogue.radio

import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter
import android.view.View
import coil.load
import uz.i_tv.core_tv.model.RadioListDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.RadioItemBinding

class RadioAdapter2 : KeyNavListAdapter<RadioListDataModel>() {

    /**
     * The layout resource id serves as the view type, so all rows share one type and one holder
     * class.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.tv_radio_item
    }

    override fun createViewHolder(view: View, viewType: Int): BaseViewHolder {
        val binding = RadioItemBinding.bind(view)
        return RadioViewHolder(binding)
    }

    inner class RadioViewHolder(private val binding: RadioItemBinding) : BaseViewHolder(binding.root) {

        override fun bind() {
            // If no item is found at the holder's current position, bind returns early and leaves
            // the view as it was.
            val item = getItem(absoluteAdapterPosition) ?: return
            val imageUrl = item.files.posterUrl
            binding.image.load(imageUrl)
        }
    }
}
