/*
 * Shows countries as a checkable list with one country, matched by id, checked. selectCountry
 * stores the id and rebinds only the row holding it. When that row binds, it shows its check mark,
 * takes focus and reports its position through the callback set by setOnFocused.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import android.view.View
import binding.ItemCheckBinding
import uz.i_tv.core_tv.model.categories.FilterDataModel
import uz.i_tv.player_tv.LayoutIds
import ui.list.BaseViewHolder
import ui.list.KeyNavListAdapter

class CountryAdapter : KeyNavListAdapter<FilterDataModel.Country>() {

    /**
     * Starts at -1, so no row is checked before selectCountry is called unless a country has that
     * id.
     */
    private var selectedCountryId: Int = -1

    override fun getItemViewType(position: Int): Int = LayoutIds.itemCheck

    fun selectCountry(countryId: Int) {
        selectedCountryId = countryId
        val position = currentList.indexOfFirst { it.countryId == countryId }
        notifyItemChanged(position)
    }

    override fun createViewHolder(
        view: View,
        viewType: Int
    ): BaseViewHolder = CountryViewHolder(ItemCheckBinding.bind(view))

    inner class CountryViewHolder(
        private val binding: ItemCheckBinding
    ) : BaseViewHolder(binding.root) {
        override fun bind() {
            val item = getItem(absoluteAdapterPosition)
            binding.title.text = item.countryName

            binding.checkImg.visibility =
                if (item.countryId == selectedCountryId) View.VISIBLE else View.GONE

            // Reports the position and, like the other filter lists, requests focus.
            if (item.countryId == selectedCountryId) {
                binding.root.requestFocus()
                onFocused(absoluteAdapterPosition)
            }
        }
    }

    private lateinit var onFocused: (Int) -> Unit
    fun setOnFocused(l: (Int) -> Unit) {
        onFocused = l
    }
}
