/*
 * Shows live streams as a paged three-column grid fed by LiveViewModel, with remote-key focus
 * handling. setupViews attaches the adapter, opens LiveDetailScreen on click and installs a
 * listener that maps adapter positions to grid rows and columns. While the view is started it
 * collects paging data into the adapter and watches refresh load states. The grid is hidden when a
 * refresh finishes empty, and refresh errors go to showError.
 */
package uz.i_tv.player_tv.ui.page_catalogue.live

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.PagingData
import ui.list.ItemFocusListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core_tv.core.ui.KeyHoldFragment
import uz.i_tv.core_tv.model.liveStream.LiveStreamListDataModel
import uz.i_tv.player_tv.R
import uz.i_tv.player_tv.databinding.LiveCatalogScreenBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import utils.ViewUtils

class AllLivePage: KeyHoldFragment(R.layout.live_catalog_screen) {

    private val binding by viewBinding(LiveCatalogScreenBinding::bind)

    private val vm by viewModel<LiveViewModel>()
    private val adapter = AllLiveAdapter()

    override fun setupViews() {
        binding.liveRV.adapter = adapter
        // Must stay equal to `columns` in the navigation listener, or row and column maths
        // disagrees with the layout.
        binding.liveRV.setNumColumns(3)
        adapter.setItemClickListener { model, position ->
            val intent = Intent(requireActivity(), LiveDetailScreen::class.java)
            // Both extras may be null when the clicked item is null.
            intent.putExtra("live_stream_id", model?.streamId)
            intent.putExtra("live_stream_name", model?.streamName)
            startActivity(intent)
        }

        adapter.setNavigationListener(object : ItemFocusListener<LiveStreamListDataModel> {

            // Example: position 7 gives row 7 / 3 = 2 and column 7 % 3 = 1.
            private val columns = 3

            override fun isFirstColumn(position: Int): Boolean =
                position % columns == 0

            override fun isFirstRow(position: Int): Boolean =
                position / columns == 0

            override fun isLastRow(position: Int): Boolean {
                // Example: 10 items gives last index 9, so the last row is 9 / 3 = 3, holding only
                // position 9.
                val lastRow = (adapter.itemCount - 1) / columns
                return position / columns == lastRow
            }

            override fun moveFocusDown(position: Int) {
                val lm = binding.liveRV.layoutManager ?: return
                // If the target view is not laid out, findViewByPosition returns null and focus
                // stays put.
                lm.findViewByPosition(position + columns)?.requestFocus()
            }

            override fun moveFocusUp(position: Int) {
                val lm = binding.liveRV.layoutManager ?: return
                lm.findViewByPosition(position - columns)?.requestFocus()
            }

            override fun onLeaveGrid(direction: Int) {
                // The direction is ignored, so leaving the grid on any side calls goBack.
                goBack()
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // The two child coroutines run side by side: one submits pages, the other reacts to
            // load states.
            viewLifecycleOwner.whenStarted {
                launch {
                    vm.liveStreams
                        .collectLatest { pagingData -> collectData(pagingData) }
                }
                launch {
                    adapter.loadStateFlow.collectLatest { loadState ->
                        when (val state = loadState.refresh) {
                            is androidx.paging.LoadState.NotLoading -> {
                                // Hides the grid when the refresh finishes with no items.
                                if (adapter.itemCount == 0)
                                    ViewUtils.hide(binding.liveRV)
                                else
                                    ViewUtils.show(binding.liveRV)
                            }

                            is androidx.paging.LoadState.Error -> {
                                showError(state.error.message)
                            }

                            else -> {}
                        }
                    }
                }
            }
        }
    }

    private fun collectData(pagingData: PagingData<LiveStreamListDataModel>) {
        // Runs in the fragment's lifecycleScope, not the view's.
        lifecycleScope.launch {
            adapter.submitData(pagingData)
        }
    }

    /**
     * Reports keep-alive only once at least one item has loaded.
     */
    override fun getKeepAlive(): Boolean =
        adapter.itemCount > 0

    override fun isHoldEnabled(): Boolean {
        // Calls goBack first, then reports true.
        goBack()
        return true
    }

    override fun onHoldEnd() {
        binding.liveRV.requestFocus()
    }

}
