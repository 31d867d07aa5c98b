/*
 * Lets the user pick a starting year from a descending list built from minYear and maxYear. show
 * adds it once under TAG to the caller's child fragment manager. initViews fills the adapter,
 * marks and scrolls to the selected year, and passes the clicked year to onSelected before
 * dismissing.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.player_tv.LayoutIds
import uz.i_tv.player_tv.StringRes
import uz.i_tv.player_tv.databinding.DialogSelectGenreBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class FromYearDialog(
    private val minYear: Int = 0,
    private val maxYear: Int = 0,
    private val selectedYear: Int? = null,
    private val onSelected: (Int) -> Unit = {}
) : BaseDialogFragment(LayoutIds.dialog_select_genre) {

    private val binding: DialogSelectGenreBinding by viewBinding(DialogSelectGenreBinding::bind)

    private val adapter = YearAdapter()

    // The list is built on first use, newest first, so the entry at index i is maxYear - i. If
    // minYear is above maxYear, the list is empty.
    private val years by lazy {
        ArrayList<YearData>().apply {
            for (year in maxYear downTo minYear) {
                add(YearData(year))
            }
        }
    }

    override fun initViews() {
        applyWindowLayout(1)

        binding.titleText.text = getString(StringRes.from_year)
        binding.grid.adapter = adapter
        adapter.submitList(years)
        adapter.selectYear(selectedYear ?: 0)

        // The list steps down by one per entry, so maxYear - year is the index. With maxYear 50
        // and a selection of 47, the grid scrolls to position 3.
        selectedYear?.let {
            binding.grid.scrollToPosition(maxYear - it)
        }

        adapter.setItemClickListener { yearData ->
            onSelected(yearData.year)
            dismiss()
        }
    }

    companion object {
        const val TAG = "FromYearDialog"
        fun BaseDialogFragment.show(
            minYear: Int,
            maxYear: Int,
            selectedYear: Int?,
            onSelected: (Int) -> Unit
        ) {
            if (childFragmentManager.findFragmentByTag(TAG) == null)
                FromYearDialog(minYear, maxYear, selectedYear, onSelected)
                    .show(childFragmentManager, TAG)
        }
    }
}
