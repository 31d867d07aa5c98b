/*
 * Shows a story strip and a catalogue list fed by CatalogueVM, and sends taps on them to other
 * activities. setupViews registers observers, click listeners and adapters, and from then on the
 * view model's LiveData drives both adapters and the swipe-refresh spinner. Catalogue taps are
 * routed by their module id and type pair, story taps pass the whole current story list with the
 * tapped index, and the search field opens SearchActivity with a shared-element transition.
 */
package uz.i_tv.player.ui.nav_search

import android.app.ActivityOptions
import android.content.Intent
import androidx.core.app.ActivityOptionsCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.catalogue.CatalogueAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.CataloguesDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.player.R
import uz.i_tv.player.databinding.ScreenSearchCatalogBinding
import uz.i_tv.player.ui.home.StoriesAdapter
import uz.i_tv.player.ui.live_stream.LiveStreamsActivity
import uz.i_tv.player.ui.radio.RadioActivity
import uz.i_tv.player.ui.stories.StoriesActivity
import uz.i_tv.player.ui.videoClub.VideoClubActivity

class SearchCatalogScreen : BaseFragment(R.layout.screen_search_catalog),
    SwipeRefreshLayout.OnRefreshListener {

    private val binding by viewBinding(ScreenSearchCatalogBinding::bind)
    private val catalogueVM: CatalogueVM by viewModel()

    private val cataloguesAdapter = CatalogueAdapter()
    private val storiesAdapter = StoriesAdapter()


    override fun setupViews() {


        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and added again for a new view.
        catalogueVM.storiesList.observe(viewLifecycleOwner, this::onStoriesLoaded)

        catalogueVM.catalogues.observe(viewLifecycleOwner, this::onCataloguesLoaded)
        catalogueVM.loading.observe(viewLifecycleOwner, this::onRefreshingChanged)

        cataloguesAdapter.setOnCatalogueClickListener {
            when {
                // Only these exact id and type pairs open dedicated screens; any other pair,
                // including a matching id with a different type, falls through to
                // VideoClubActivity.
                it.moduleId == 6 && it.moduleType == 5 ->
                    startActivity(Intent(requireActivity(), LiveStreamsActivity::class.java))

                it.moduleId == 24 && it.moduleType == 7 ->
                    startActivity(Intent(requireActivity(), RadioActivity::class.java))

                else -> {
                    val intent = Intent(requireContext(), VideoClubActivity::class.java)
                    intent.putExtra("module_id", it.moduleId)
                    // The type is sent as a String while the id keeps its own type, so reading
                    // them back needs the matching getters.
                    intent.putExtra("module_type", it.moduleType.toString())
                    intent.putExtra("module_title", it.moduleTitle)

                    startActivity(intent)
                }
            }
        }

        storiesAdapter.setOnStoryClickListener { storiesListDataModel ->
            val storiesList = arrayListOf<StoriesListDataModel>()
            // Copies the adapter's current list into an ArrayList so it can be placed in the
            // Intent as an extra.
            for (item in storiesAdapter.currentList) {
                storiesList.add(item)
            }
            startActivity(
                Intent(requireActivity(), StoriesActivity::class.java).apply {
                    putExtra("stories", storiesList)
                    // indexOf compares by equality and returns -1 if the tapped item is no longer
                    // in the current list.
                    putExtra(
                        "position",
                        storiesAdapter.currentList.indexOf(storiesListDataModel),
                    )
                },
                ActivityOptions.makeCustomAnimation(
                    requireActivity(),
                    R.anim.slide_bottom_from,
                    R.anim.slide_bottom_from
                ).toBundle()
            )
        }

        binding.inputSearchTv.setOnClickListener {
            val intent = Intent(requireActivity(), SearchActivity::class.java)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                binding.inputSearchTv, "inputSearch"
            )
            startActivity(intent, options.toBundle())
        }
        binding.catalogueRecycler.adapter = cataloguesAdapter
        binding.storiesRecycler.adapter = storiesAdapter
        binding.swipeRefreshLayout.setOnRefreshListener(this)
    }

    private fun onStoriesLoaded(storiesList: List<StoriesListDataModel>?) {
        storiesList?.let {
            storiesAdapter.submitList(it)
        }
    }

    private fun onCataloguesLoaded(cataloguesList: List<CataloguesDataModel>?) {
        cataloguesList?.let {
            // Lists of zero or one item are ignored, and the adapter keeps whatever it showed
            // before.
            if (it.size > 1) {
                // Work on a copy so the LiveData's list is not changed when it is delivered again
                val list = arrayListOf<CataloguesDataModel>()
                list.addAll(it)
                // Drops only a trailing entry with moduleId 1: ids [3, 6, 1] are submitted as [3,
                // 6], while [1, 3] is submitted unchanged.
                if (list.lastOrNull()?.moduleId == 1) {
                    list.removeAt(list.lastIndex)
                }
                cataloguesAdapter.submitList(list)
            }
        }

    }

    /**
     * Stories are not reloaded here, and the spinner stops when the view model posts loading =
     * false.
     */
    override fun onRefresh() {
        catalogueVM.loadCatalogue()
    }

    private fun onRefreshingChanged(refreshing: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Does the same as tapping the search field; the transition name given here pairs this view
     * with the view that has the same name in SearchActivity.
     */
    fun openSearch() {
        val intent = Intent(requireActivity(), SearchActivity::class.java)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            requireActivity(),
            binding.inputSearchTv, "inputSearch"
        )
        startActivity(intent, options.toBundle())
    }
}
