/*
 * Shows the seasons in a dialog, marks the current one, and hands the clicked season's id back
 * before closing. showSeasonsDialog builds the dialog with the list, selected id and callback.
 * initViews then connects the adapter, fills it and sets the selection.
 */
package uz.i_tv.player_tv.ui.content.series

import databinding.DialogAllSeasonsBinding
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.core.ui.BaseDialogFragment
import uz.i_tv.core_tv.model.pieces.series.SeasonDataModel
import uz.i_tv.player_tv.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * The season list, selected id and callback are kept as constructor fields and are passed in only
 * by showSeasonsDialog; a dialog the system re-creates gets the empty defaults.
 */
class SeasonsDialog(
    private val seasonList: List<SeasonDataModel> = emptyList(),
    private val selectedSeasonId: Int = 0,
    private val onSeasonSelected: (Int) -> Unit = {},
) : BaseDialogFragment(LayoutIds.DIALOG_ALL_SEASONS) {

    private val binding by viewBinding(DialogAllSeasonsBinding::bind)
    private val adapter: SeasonAdapter = SeasonAdapter()

    override fun initViews() {
        applyWindowLayout(1)
        binding.seasonsList.adapter = adapter
        // The list goes in before the selection, since setSelectedSeasonId looks the id up in the
        // adapter's current list.
        adapter.submitList(seasonList)
        adapter.setSelectedSeasonId(selectedSeasonId)
        // A null seasonId reaches the callback as -1, and the dialog closes after the callback
        // returns.
        adapter.setItemClickListener { onSeasonSelected(it.seasonId ?: -1); dismiss() }
    }

    companion object {
        fun BaseActivity.showSeasonsDialog(seasonList: List<SeasonDataModel>, selectedSeasonId: Int, onSeasonSelected: (Int) -> Unit) {
            // The tag check keeps repeated calls from stacking a second dialog while one is shown.
            if (supportFragmentManager.findFragmentByTag("SeasonsDialog") == null) {
                SeasonsDialog(seasonList, selectedSeasonId, onSeasonSelected).show(supportFragmentManager, "SeasonsDialog")
            }
        }
    }
}
