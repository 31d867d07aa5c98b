/*
 * Lets the user pick one audio track from the list in the fragment arguments. loadTracks builds
 * checkable rows, pre-checks the saved key and keeps checkedPosition and lastCheckedKey in step on
 * each tap; confirming hands lastCheckedKey to the listener.
 */
package uz.i_tv.player.ui.filter.audio_tracks

import android.graphics.Color

import uz.i_tv.core.core.ui.BaseDialogFragment
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.utils.ContextSmoothScroller
import uz.i_tv.player.R
import uz.i_tv.player.databinding.DialogFilterSelectAudioTrackBinding
import viewbinding.viewBinding

class TracksDialogFragment : BaseDialogFragment(R.layout.dialog_filter_select_audio_track) {

    private val binding by viewBinding(DialogFilterSelectAudioTrackBinding::bind)

    private var adapter: DialogFactory = DialogFactory()
    /**
     * Must be set via setListener before confirm is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: (String) -> Unit

    private var checkedPosition = -1
    private var lastCheckedKey = ""

    /**
     * Runs on load when a saved key exists and again on every tap, setting the same click listener
     * each time.
     */
    private fun showConfirmButton() {
        binding.btnSuccess.isEnabled = true
        binding.btnSuccess.setCardBackgroundColor(Color.parseColor("#52B038"))
        binding.textBtnSuccess.setTextColor(Color.WHITE)
        binding.btnSuccess.setOnClickListener { onConfirmClick() }
    }

    private fun onConfirmClick() {
        listener(lastCheckedKey)
        dismiss()
    }

    private fun loadTracks() {
        // The arguments must hold the list under tracks; an absent lastCheckedTrack falls back to
        // the empty string, meaning no selection.
        val tracks = requireArguments().getSerializable("tracks") as ArrayList<FilterDataModel.AudioTrack>
        lastCheckedKey = requireArguments().getString("lastCheckedTrack") ?: ""

        val list = arrayListOf<TrackSecondaryModel>()
        tracks.forEachIndexed { index, track ->
            val model = TrackSecondaryModel(track.trackKey, track.trackName, false)
            // Example: keys a, b, c with saved key b check row 1 and set checkedPosition to 1.
            if (track.trackKey == lastCheckedKey) {
                model.isChecked = true
                checkedPosition = index

                val contcentSmoothScroller = ContextSmoothScroller(requireContext())
                contcentSmoothScroller.targetPosition = index
                binding.qualityList.layoutManager?.startSmoothScroll(contcentSmoothScroller)
            }
            list.add(model)
        }

        adapter.setItems(list)
        binding.qualityList.adapter = adapter
        adapter.setOnItemChecked { itemData, position ->
            if (checkedPosition != -1) {
                list[checkedPosition].isChecked = false
                adapter.notifyItemChanged(checkedPosition)
            }

            itemData.isChecked = true
            adapter.notifyItemChanged(position)
            checkedPosition = position
            lastCheckedKey = itemData.trackKey ?: ""
            showConfirmButton()
        }

        if (lastCheckedKey != "")
            showConfirmButton()

        binding.btnClose.setOnClickListener { onCancelClick() }
    }

    private fun onCancelClick() {
        hide()
    }

    fun setListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun afterCreate() {
        loadTracks()
        animateShow(0)
    }
}
