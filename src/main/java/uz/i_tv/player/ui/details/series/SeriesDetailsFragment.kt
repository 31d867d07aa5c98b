/*
 * Shows a series' seasons as tabs over a pager, with a button that flips the season sort order.
 * setupViews reads the movie id, wires the header buttons, requests seasons from the ViewModel and
 * observes its LiveData. Each non-null emission builds a new pager adapter and a new tab mediator
 * from the current id and sort order. A sort click only changes the order and requests seasons
 * again, so the pager changes when the next list arrives.
 */
package uz.i_tv.player.ui.details.series

import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.pieces.series.SeasonDataModel
import uz.i_tv.core.utils.viewBinding
import uz.i_tv.player.R
import app.ui.binding.SeriesListFragmentBinding as FragmentSeriesListBinding

class SeriesDetailsFragment : BaseFragment(R.layout.fragment_series_list) {
    private val binding by viewBinding(FragmentSeriesListBinding::bind)
    private val vm by viewModel<SeriesListVM>()
    private lateinit var pagerAdapter: SeasonPagerAdapter
    /**
     * Stays -1 until setupViews reads the argument; a missing "movie_id" gives 0, not -1.
     */
    private var movieId = -1
    private var sortOrder = "asc"
    private var seasonTabMediator: TabLayoutMediator? = null
    override fun setupViews() {
        movieId = requireArguments().getInt("movie_id")
        initViews()
        observeSeasons()
    }

    private fun initViews() {
        binding.backButton.setOnClickListener(::onBackClicked)
        binding.headerTitle.text = requireArguments().getString("movie_title").orEmpty()
        binding.menuImage.setOnClickListener(::onSortClicked)
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onSortClicked(view: View) {
        if (sortOrder == "asc") {
            sortOrder = "desc"
            binding.menuImage.setImageResource(R.drawable.desc_icon)
        } else {
            sortOrder = "asc"
            binding.menuImage.setImageResource(R.drawable.asc_icon)
        }
        // Refetches with the new order; the pager is rebuilt only when this request's result
        // reaches onSeasonsLoaded.
        vm.getSeasons(movieId, sortOrder)
    }

    private fun observeSeasons() {
        vm.getSeasons(movieId, sortOrder)
        // LiveData delivers its latest value on observe, so a result already held by the ViewModel
        // is shown at once.
        vm.getSeasonsLiveData().observe(viewLifecycleOwner, ::onSeasonsLoaded)
    }

    private fun onSeasonsLoaded(list: List<SeasonDataModel>?) {
        // A null emission leaves the current pager and tabs in place.
        if (list == null) return
        val seasonList: java.util.ArrayList<SeasonDataModel> = arrayListOf()
        seasonList.addAll(list)
        // Detaches the previous mediator before the adapter is swapped, so it no longer drives the
        // tabs.
        seasonTabMediator?.detach()
        pagerAdapter = SeasonPagerAdapter(movieId, sortOrder, seasonList, childFragmentManager, viewLifecycleOwner.lifecycle)
        binding.viewPager.adapter = pagerAdapter
        val tabLayoutMediator = TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureSeasonTab(list, tab, position)
        }
        tabLayoutMediator.attach()
        seasonTabMediator = tabLayoutMediator
    }

    private fun configureSeasonTab(
        list: List<SeasonDataModel>, tab: TabLayout.Tab, position: Int
    ) {
        // Label is the season string resource, a space, then seasonId, so the tab at position 1
        // shows the second season's id.
        tab.text = getString(R.string.season) + " " + list[position].seasonId
    }
}
