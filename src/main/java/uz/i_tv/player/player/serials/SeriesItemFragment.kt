/*
 * Shows a paged list of episodes for one season and passes a tapped episode to the callback given
 * by the host. Each episode also has a popup menu that deletes it from history. Setup first copies
 * the movie, season, file id and order from the arguments into the view model. While the view is
 * started, it feeds the paging flow into the adapter, hides an empty list or toasts append errors,
 * and after each page update scrolls to and selects the episode whose file id matches the view
 * model's. When the view model reports a deletion, the adapter refreshes.
 */
package uz.i_tv.player.player.serials

import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.core.utils.cascade.CascadePopupMenu
import uz.i_tv.core.utils.cascade.fragmentStyler
import uz.i_tv.player.R
import uz.i_tv.player.databinding.FragmentItemSeriesPlayerBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class SeriesItemFragment(
    private val onSeriesClicked: (SeriesDataModel) -> Unit = { }
) : BaseFragment(R.layout.fragment_item_series_player) {
    private val binding by viewBinding(FragmentItemSeriesPlayerBinding::bind)

    private val viewModel: SeasonsPlayerVM by viewModel()

    private val adapter = SeriesAdapter()

    // Only an explicit true reloads the list; false or null leave it as it is.
    private fun onDeletedChanged(deleted: Boolean?) {
        if (deleted == true) {
            adapter.refresh()
        }
    }

    private fun showItemMenu(anchor: View, item: SeriesDataModel) {
        val menu = CascadePopupMenu(requireContext(), anchor, styler = fragmentStyler(this))
        MenuCompat.setGroupDividerEnabled(menu.menu, true)
        // The popup holds a single entry, and each popup captures the item it was opened for.
        menu.menu.add(getString(R.string.delete_from_history)).apply {
            setIcon(R.drawable.delete_grey)
            setOnMenuItemClickListener {
                onDeleteClicked(item, it)
            }
        }
        menu.show()
    }

    override fun setupViews() {
        binding.seriesRv.setAdapter(adapter)

        adapter.setOnItemClickListener { seriesData, _ ->
            if (seriesData != null){
                onSeriesClicked(seriesData)
            }
        }

        adapter.setOnItemMenuClickListener { v, item ->
            showItemMenu(v, item)
        }

        viewModel.apply {
            // Bundle.getInt gives 0 for a missing key, so absent ids reach the view model as 0;
            // requireArguments throws if the fragment has no arguments at all.
            setMovieId(requireArguments().getInt("movie_id"))
            setSeasonId(requireArguments().getInt("season_id"))
            setFileId(requireArguments().getInt("file_id"))
            setOrder(requireArguments().getString("order_type") ?: "asc")
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.whenStarted {
                launch {
                    viewModel.getPagingFlow().collectLatest { collectData(it) }
                }

                launch {
                    adapter.loadStateFlow.collectLatest {
                        // Only the append state is checked, so the list is hidden when an append
                        // finishes with zero items.
                        when (val addState = it.append) {
                            is LoadState.NotLoading -> {
                                if (adapter.itemCount == 0) binding.seriesRv.hide() else binding.seriesRv.show()
                            }

                            is LoadState.Loading -> {}
                            is LoadState.Error -> {
                                showToast(addState.error.message)
                            }
                        }
                    }
                }

                launch {
                    // Scroll to and highlight the currently selected file
                    adapter.onPagesUpdatedFlow.collectLatest {
                        val data = adapter.snapshot().items

                        // Only pages already loaded are searched, so a file on a later page gives
                        // -1 and is found after that page arrives.
                        val index = data.indexOfFirst {
                            viewModel.getFileId() == it.fileId
                        }

                        if (index > -1) {
                            binding.seriesRv.scrollToPosition(index)
                            adapter.setSelectedPosition(index)
                        }
                    }
                }
            }
        }


        viewModel.getDeletedLiveData().observe(viewLifecycleOwner) {
            onDeletedChanged(it)
        }
    }

    private fun collectData(it: PagingData<SeriesDataModel>) {
        // submitData suspends while its data is live, so it runs in its own coroutine.
        lifecycleScope.launch { adapter.submitData(it) }
    }

    private fun onDeleteClicked(item: SeriesDataModel, it: MenuItem): Boolean {
        // A null fileId is sent as 0; returning true marks the menu click as handled.
        viewModel.deleteFromHistory(item.fileId ?: 0)
        return true
    }
}
