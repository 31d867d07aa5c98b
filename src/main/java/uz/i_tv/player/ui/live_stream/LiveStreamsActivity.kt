/*
 * Shows a paged list of live streams. Once the screen is started, it feeds paging data from the
 * view model into the adapter and, in parallel, watches the adapter's load states so it can toast
 * refresh failures. Tapping a row opens a details dialog that carries the stream's name and id.
 */
package uz.i_tv.player.ui.live_stream

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.ui.binding.LiveStreamScreenBinding
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.model.liveStream.LiveStreamListDataModel

class LiveStreamsActivity : BaseActivity() {

    private lateinit var binding: LiveStreamScreenBinding

    private val viewModel by viewModel<LiveSteamVM>()

    private val adapter: LiveStreamsAdapter = LiveStreamsAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LiveStreamScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)
        makeStatusBarTransparent()

        lifecycleScope.launch {
            // whenStarted runs this block only while the lifecycle is at least STARTED and
            // suspends it when the screen stops. Each collector gets its own launch because
            // collect suspends, so a second collect placed after the first would never start.
            whenStarted {
                launch { viewModel.getLiveStreamsFlow().collect(::collectData) }
                launch {
                    adapter.loadStateFlow.collect { loadStates ->
                        when (loadStates.refresh) {
                            is LoadState.Error -> showToast((loadStates.refresh as LoadState.Error).error.message)
                            else -> Unit
                        }
                    }
                }
            }
        }

        adapter.setOnItemClickListener { data, position ->
            val dialog = LiveStreamDetailsDialog()
            val bundle = Bundle()
            bundle.putString("streamName", data?.streamName)
            // The clicked item may be null, so -1 is passed when there is no id.
            bundle.putInt("streamId", data?.streamId ?: -1)
            dialog.arguments = bundle
            dialog.show(supportFragmentManager, "liveStreamDetail")
        }

        binding.liveStreamRecyclerView.adapter = adapter
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun collectData(data: PagingData<LiveStreamListDataModel>) {
        // submitData suspends while this PagingData is active, so each submission runs in its own
        // coroutine rather than blocking the collector.
        lifecycleScope.launch {
            adapter.submitData(data)
        }
    }
}
