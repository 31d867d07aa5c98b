/*
 * Shows a paged grid of live streams in three columns and opens the detail screen with the
 * stream's id and name when an item is clicked. onCreate sets up the adapter and a focus listener
 * that moves focus by rows of three. It then starts two coroutines while the activity is at least
 * started: one passes paging data from the view model to the adapter, the other watches the
 * refresh load state to hide an empty grid or show an error toast.
 */
package uz.i_tv.player_tv.ui.page_catalogue.live

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.whenStarted
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import uz.i_tv.player_tv.databinding.LiveCatalogScreenBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.list.ItemFocusListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.ViewUtils
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.liveStream.LiveStreamListDataModel

class LiveStreamsActivity : BaseActivity() {
    private val viewModel: LiveViewModel by viewModel()
    private lateinit var binding: LiveCatalogScreenBinding
    /**
     * Made when the activity is built, and shared by the click handler, the navigation listener
     * and the load-state collector.
     */
    private val adapter = AllLiveAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveCatalogScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.liveRV.adapter = adapter
        // This column count must match the 3 in the navigation listener's row arithmetic.
        binding.liveRV.setNumColumns(3)

        adapter.setItemClickListener { model, _ ->
            val intent = Intent(this@LiveStreamsActivity, LiveDetailScreen::class.java)
            intent.putExtra("live_stream_id", model?.streamId)
            intent.putExtra("live_stream_name",model?.streamName)
            startActivity(intent)
        }

        // The grid has 3 columns, so moving one row means moving 3 positions
        adapter.setNavigationListener(object : ItemFocusListener<LiveStreamListDataModel> {
            override fun isFirstColumn(position: Int): Boolean = position % 3 == 0
            // With 7 items the last index is 6, which is in row 2, so positions 6 and up are the
            // last row and position 5 (row 1) is not.
            override fun isLastRow(position: Int): Boolean = position / 3 == (adapter.itemCount - 1) / 3
            override fun isFirstRow(position: Int): Boolean = position / 3 == 0
            override fun moveDown(position: Int) {
                val layoutManager = binding.liveRV.layoutManager
                // findViewByPosition returns null when that position has no laid-out view, so
                // focus then stays where it is.
                val nextView = layoutManager?.findViewByPosition(position + 3)
                nextView?.requestFocus()
            }

            override fun moveUp(position: Int) {
                val layoutManager = binding.liveRV.layoutManager
                val previousView = layoutManager?.findViewByPosition(position - 3)
                previousView?.requestFocus()
            }

            override fun onItemFocused(position: Int) {
            }
        })


        lifecycleScope.launch {
            whenStarted {
                // Collect live streams
                launch {
                    viewModel.liveStreams.collectLatest(::collectData)
                }

                // Collect loading states
                launch {
                    adapter.loadStateFlow.collectLatest {
                        when (val state = it.refresh) {
                            is LoadState.NotLoading -> {
                                // Once a refresh has finished with zero items, the grid is hidden;
                                // any later non-empty refresh shows it again.
                                if (adapter.itemCount == 0) ViewUtils.hide(binding.liveRV)
                                else ViewUtils.show(binding.liveRV)
                            }

                            is LoadState.Loading -> {}

                            is LoadState.Error -> {
                                val e = state.error
                                showToast(e.message)
                            }

                        }
                    }
                }
            }
        }
    }

    private fun collectData(x: PagingData<LiveStreamListDataModel>) {
        // submitData suspends while this generation is in use, so it runs in its own coroutine and
        // does not block the collector.
        lifecycleScope.launch {
            adapter.submitData(x)
        }
    }
}
