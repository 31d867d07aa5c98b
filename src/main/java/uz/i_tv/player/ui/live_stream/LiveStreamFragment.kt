/*
 * Shows a paged list of live streams. Once the view is started, it collects paging data from the
 * view model into the adapter and watches the adapter's load state, showing a toast only for
 * refresh errors. Tapping an item opens a details dialog that receives the stream's name and id.
 * The back button goes to the activity's back handling.
 */
package uz.i_tv.player.ui.live_stream

import android.os.Bundle
import android.view.View
import androidx.lifecycle.whenStarted
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.core.model.liveStream.LiveStreamListDataModel
import uz.i_tv.player.R
import app.ui.binding.LiveStreamScreenBinding as FragmentLiveStreamScreenBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class LiveStreamFragment : BaseFragment(R.layout.fragment_live_stream_screen) {

    private val binding by viewBinding(FragmentLiveStreamScreenBinding::bind)
    private val viewModel: LiveSteamVM by viewModel()
    /**
     * The adapter lives as long as the fragment, not the view, so it survives view recreation and
     * is detached in onDestroyView.
     */
    private val adapter = LiveStreamsAdapter()

    override fun setupViews() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors run only while the view lifecycle is at least started, and pause
            // below that.
            viewLifecycleOwner.whenStarted {
                launch {
                    // collectLatest drops a pending handler when newer PagingData arrives.
                    // collectData only launches a coroutine, so it returns at once.
                    viewModel.getLiveStreamsFlow().collectLatest { collectData(it) }
                }
                launch {
                    adapter.loadStateFlow.collectLatest { loadState ->
                        // Only load errors are reported to the user
                        when (loadState.refresh) {
                            is LoadState.NotLoading -> {}
                            is LoadState.Loading -> {}
                            is LoadState.Error -> {
                                showToast((loadState.refresh as LoadState.Error).error.message)
                            }
                        }
                    }
                }
            }
        }
        adapter.setOnItemClickListener { liveStreamListDataModel, pos ->
            val dialog = LiveStreamDetailsDialog()
            val bundle = Bundle().apply {
                putString("streamName",liveStreamListDataModel?.streamName)
                // A null item or a null streamId both reach the dialog as -1.
                putInt("streamId",liveStreamListDataModel?.streamId ?: -1)
            }
            dialog.arguments = bundle
            dialog.show(parentFragmentManager,"liveStreamDetail")
        }
        binding.liveStreamRecyclerView.adapter = adapter
        binding.backButton.setOnClickListener { onBackClicked(it)}
    }

    override fun onDestroyView() {
        // Clearing the adapter before super stops the fragment-scoped adapter from keeping the
        // destroyed RecyclerView reachable.
        binding.liveStreamRecyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * submitData suspends while its generation is live, so it runs in its own coroutine in the
     * view's scope instead of blocking the collector.
     */
    private fun collectData(pagingData: PagingData<LiveStreamListDataModel>) {
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(pagingData)
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }
}
