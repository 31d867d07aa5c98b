/*
 * Dialog that lists the audio tracks passed in the "tracks" argument and lets the user pick one.
 * The track whose key matches "lastCheckedTrack" is pre-checked and scrolled toward. Tapping a row
 * unchecks the previously checked row, checks the new one and enables Apply. Apply hands the
 * chosen key to the listener given via `setListener` and dismisses, so `setListener` must be
 * called before Apply can be tapped.
 */
package uz.i_tv.player.ui.videoClub.filter.audio_tracks

import android.graphics.Color
import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.utils.CenterSmoothScroller
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFilterSelectAudioTrackBinding
import by.kirich1409.viewbindingdelegate.viewBinding

class TracksDialogFragment : BaseDialogFragment(R.layout.dialog_filter_select_audio_track) {
    private lateinit var listener: (String) -> Unit
    private val binding by viewBinding(DialogFilterSelectAudioTrackBinding::bind)
    private var adapter = TracksAdapter()
    /**
     * Index into the items list built in `initViews`, or -1 while no row is checked; used to
     * uncheck the previous row on the next tap.
     */
    private var lastClickedTrackIndex = -1
    private var lastCheckedTrack: String = ""

    override fun setupViews() {
        initViews()
        setDialogLayout(0)
    }

    private fun initViews() {
        // The arguments must hold an ArrayList of AudioTrack under "tracks", or this cast throws.
        val tracks = requireArguments().getSerializable("tracks") as ArrayList<FilterDataModel.AudioTrack>
        lastCheckedTrack = requireArguments().getString("lastCheckedTrack") ?: ""

        val items = arrayListOf<TrackSecondaryModel>()
        tracks.forEachIndexed { i, e ->
            val item = TrackSecondaryModel(
                trackKey = e.trackKey,
                trackName = e.trackName,
                isChecked = false
            )
            // For keys a, b, c with lastCheckedTrack "b", item 1 is checked,
            // `lastClickedTrackIndex` becomes 1 and a smooth scroll targets position 1; if a key
            // repeats, the last match wins.
            if (e.trackKey == lastCheckedTrack) {
                item.isChecked = true
                lastClickedTrackIndex = i
                val seasonScroller = CenterSmoothScroller(requireContext())
                seasonScroller.targetPosition = i
                binding.tracksRecycler.layoutManager?.startSmoothScroll(seasonScroller)
            }
            items.add(item)
        }
        adapter.setItems(items)
        binding.tracksRecycler.adapter = adapter
        adapter.setOnItemClickListener { v, i ->
            if (lastClickedTrackIndex != -1) {
                // These are the same objects the adapter holds, so clearing the flag and notifying
                // redraws that row unchecked.
                items[lastClickedTrackIndex].isChecked = false
                adapter.notifyItemChanged(lastClickedTrackIndex)
            }
            v.isChecked = true
            adapter.notifyItemChanged(i)
            lastClickedTrackIndex = i
            // A null key is stored as an empty string, the same value used for "nothing chosen".
            lastCheckedTrack = v.trackKey ?: ""
            // Enables Apply; calling it again just replaces the click listener with an identical
            // one.
            setButtonListener()
        }

        // A preselected track enables Apply at once, so the user can confirm without tapping a
        // row.
        if (lastCheckedTrack != "")
            setButtonListener()

        binding.backImage.setOnClickListener { close() }
    }

    private fun setButtonListener() {
        with(binding) {
            apply.isEnabled = true
            apply.setCardBackgroundColor(
                Color.parseColor("#52B038")
            )
            applyText.setTextColor(Color.WHITE)
            apply.setOnClickListener {
                // Sends the key chosen at the moment Apply is clicked.
                listener.invoke(lastCheckedTrack)
                dismiss()
            }
        }
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
