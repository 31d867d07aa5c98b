/*
 * Bottom-sheet dialog that shows one serial's seasons as tabs over a view pager whose pages come
 * from SeasonsPlayerPagerAdapter. When the dialog is shown it requests the seasons in the current
 * sort order and observes the view model's seasons and loading LiveData. Each seasons emission
 * rebuilds the adapter and reattaches the tabs. Picking an episode on any page passes it to
 * onSeriesClicked and then dismisses the dialog.
 */
package uz.i_tv.player.player.serials

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseBottomSheetDF
import uz.i_tv.core.model.pieces.series.SeasonDataModel
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogSerialSeriesBinding

class SerialSeriesBD(
    private val serialId: Int = 0,
    private val seasonId: Int = 0,
    private val episodeId: Int = 0,
    private val onSeriesClicked: (SeriesDataModel) -> Unit = {}

) : BaseBottomSheetDF(R.layout.dialog_serial_series) {
    private val binding by viewBinding(DialogSerialSeriesBinding::bind)
    private val viewModel: SerialSeasonPlayerVM by viewModel()
    private var sortOrder: String = "asc"
    private lateinit var pagerAdapter: SeasonsPlayerPagerAdapter

    private fun bindSeasons(seasons: List<SeasonDataModel>?) {
        // A null list leaves the pager unchanged. A non-null list is copied into a new ArrayList
        // for the adapter, together with the playing episode, the serial id and the sort order.
        seasons?.let { seasonList ->
            pagerAdapter = SeasonsPlayerPagerAdapter(
                fileId = episodeId,
                movieId=serialId,
                orderType = sortOrder,
                seasonList = ArrayList(seasonList),
                fm = childFragmentManager,
                lifecycle = viewLifecycleOwner.lifecycle,
                onSeriesClicked = {
                    onSeriesClicked(it)
                    dismiss()
                }
            )
            binding.viewPager.adapter = pagerAdapter
            // Once attached, the mediator calls configureTab for each page position, so tab titles
            // and the starting page come from the same list.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                configureTab(seasonList, tab, position)
            }.attach()
        }
    }

    private fun configureTab(seasonList: List<SeasonDataModel>, tab: TabLayout.Tab, position: Int) {
        tab.text = getString(R.string.season) + " " + seasonList[position].seasonId
        // Open the pager on the season that is currently playing
        if (seasonList[position].seasonId == seasonId) {
            // Passing false switches to the page without a scroll animation.
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    override fun onDialogShown() {
        // The request is sent before the observers are registered, and both requests use the same
        // fixed sortOrder.
        viewModel.getSeasons(serialId, sortOrder)
        viewModel.getSeasonsLiveData().observe(viewLifecycleOwner) { bindSeasons(it) }
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { onLoading(it) }
    }

    private fun onLoading(isLoading: Boolean) {
        if (isLoading) viewModel.getSeasons(serialId, sortOrder)
    }
}
