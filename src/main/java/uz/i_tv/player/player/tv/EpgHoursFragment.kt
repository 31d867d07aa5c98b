/*
 * Shows one channel's programme guide for a single day and starts archive playback when an item is
 * picked. onCreate reads the channel, time difference and timestamp from the arguments, and
 * setupViews asks the view model for the current guide and the day's items. The two observers
 * share startAt, endAt and currentPosition: the guide observer records the current programme's
 * bounds, and the items observer later uses them to find that programme's row, fill the adapter
 * and scroll to it.
 */
package uz.i_tv.player.player.tv

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.ui.binding.EpgFragmentBinding
import uz.i_tv.core.utils.extensions.gone
import uz.i_tv.core.utils.extensions.show as visible
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.core.ui.BaseFragment
import uz.i_tv.player.player.vm.TVPlayerVM

class EpgHoursFragment : BaseFragment() {
    private lateinit var binding: EpgFragmentBinding
    private val vm: TVPlayerVM by viewModel()
    private val adapter = EpgAdapter()

    /**
     * The -1 defaults remain only when there is no arguments bundle; a bundle without a key gives
     * 0.
     */
    private var channelId = -1
    private var timeDifference = -1
    private var timestamp = -1
    /**
     * Stays -1 when the guide has no current programme, so no row matches and currentPosition
     * keeps its previous value.
     */
    private var startAt = -1L
    private var endAt = -1L
    private var currentPosition = 0

    companion object {
        fun newInstance(
            ts: Int, id: Int, diff: Int
        ): EpgHoursFragment {
            return EpgHoursFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("timestamp", ts)
                    putInt("channelId", id)
                    putInt("timeDifference", diff)
                }
                // This runs about half a second after creation; if the view is not inflated by
                // then, refreshScroll does nothing.
                lifecycleScope.launch {
                    delay(500)
                    refreshScroll()
                }
            }
        }
    }

    override fun setupViews() {
        Log.d("getEpgItemsOfDays", "${Int::class.javaObjectType.simpleName} $channelId")
        Log.d("getEpgItemsOfDays", "${Int::class.javaObjectType.simpleName} $timeDifference")
        Log.d("getEpgItemsOfDays", "${Int::class.javaObjectType.simpleName} $timestamp")

        // Current time in whole seconds since the epoch, narrowed to Int for the guide request.
        val cTime = System.currentTimeMillis() / 1000
        vm.getGuide(channelId, cTime.toInt())
        vm.getEpgItemsOfDays(channelId, timeDifference, timestamp)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            channelId = it.getInt("channelId")
            timeDifference = it.getInt("timeDifference")
            timestamp = it.getInt("timestamp")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = EpgFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        Log.d("UPDATE_EPG_LIST_Frag", "${Int::class.javaObjectType.simpleName} $channelId")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.guideLiveData.observe(viewLifecycleOwner) { epg ->
            if (epg != null) {
                startAt = epg.current?.timestamp?.startAt ?: -1L
                endAt = epg.current?.timestamp?.endAt ?: -1L
            }
        }
        vm.epgItemsLiveData.observe(viewLifecycleOwner) { epgItemsOfDays ->
            if (epgItemsOfDays != null) {
                binding.noEpgText.gone()
                binding.epgList.visibility = View.VISIBLE
                this.lifecycleScope.launch {
                    // Matching uses whatever startAt and endAt hold once the delay ends, which
                    // gives the guide observer time to fill them.
                    delay(200)
                    // The loop never stops early, so the last row whose start or end matches
                    // becomes currentPosition.
                    epgItemsOfDays.forEachIndexed { index, epgItemsOfDaysItem ->
                        if (epgItemsOfDaysItem?.timestamp?.startAt?.toLong() == startAt || epgItemsOfDaysItem?.timestamp?.endAt?.toLong() == endAt) {
                            currentPosition = index
                        }
                    }
                    adapter.setItems(epgItemsOfDays, startAt, endAt)
                    refreshScroll()
                }
                // An empty list still goes to the adapter, but the list stays visible while the
                // no-EPG text is shown.
                if (epgItemsOfDays.isEmpty()) {
                    binding.noEpgText.visible()
                }
            } else {
                binding.noEpgText.gone()
            }
        }
        binding.epgList.adapter = adapter
        // Playback happens only when the host activity is a TVPlayerActivity; other hosts ignore
        // the click.
        adapter.setListener { item ->
            val activity = requireActivity()
            if (activity is TVPlayerActivity) {
                activity.playArchive(item)
            }
        }
    }

    // Keeps the current programme a few rows below the top of the list.
    private fun refreshScroll() {
        if (::binding.isInitialized) {
            // Positions 0 to 5 scroll to the top; position 10 scrolls to row 6, putting the
            // current row four rows down.
            binding.epgList.scrollToPosition(if (currentPosition > 5) currentPosition - 4 else 0)
        }
    }

}
