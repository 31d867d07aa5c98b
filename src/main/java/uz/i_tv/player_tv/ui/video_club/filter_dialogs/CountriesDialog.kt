/*
 * Lets the user pick one country from a grid in the shared genre-selection layout. show adds it
 * under TAG to the caller's child fragment manager unless one is already there. initViews fills
 * the adapter and marks selectedId. The adapter's focus requests scroll the grid and then focus
 * the row, and a click becomes onSelected followed by dismissal.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.categories.FilterDataModel.Country
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.DialogSelectGenreBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class CountriesDialog(
    private val countries: List<Country>? = null,
    private val selectedId: Int? = null,
    private val onSelected: (Country) -> Unit = {}
) : BaseDialogFragment(LayoutIds.dialog_select_genre) {

    private val binding: DialogSelectGenreBinding by viewBinding(DialogSelectGenreBinding::bind)

    private val adapter = CountryAdapter()

    override fun initViews() {
        applyWindowLayout(1)

        binding.titleText.text = getString(StringRes.countries)
        binding.grid.adapter = adapter
        adapter.submitList(countries)
        adapter.selectCountry(selectedId ?: 0)

        adapter.setOnFocused { position ->
            val grid = binding.grid
            grid.scrollToPosition(position)
            grid.post { grid.findViewHolderForAdapterPosition(position)?.itemView?.requestFocus() }
        }

        // The callback runs before dismiss, so the caller receives the country while this dialog
        // is still attached.
        adapter.setItemClickListener { country ->
            onSelected(country)
            dismiss()
        }
    }

    companion object {
        const val TAG = "CountriesDialog"
        fun BaseDialogFragment.show(
            countries: List<Country>?,
            selectedId: Int?,
            onSelected: (Country) -> Unit
        ) {
            if (childFragmentManager.findFragmentByTag(TAG) == null)
                CountriesDialog(countries, selectedId, onSelected)
                    .show(childFragmentManager, TAG)
        }
    }
}
