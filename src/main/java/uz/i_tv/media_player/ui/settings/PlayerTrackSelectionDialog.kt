/*
 * Shows a bottom sheet listing the video or audio formats that the given track selector currently
 * maps for one renderer, and passes the tapped format to a callback before closing. configure and
 * setListener must both be called before the view is created, because onViewCreated reads the
 * lateinit selector and wires the lateinit listener. findSelectedTrackName picks the entry the
 * adapter marks as current, and buildTrackList produces the entries. Both walk the track groups
 * the same way for each track type. Any other track type gives an empty list and no marked entry.
 */
package uz.i_tv.media_player.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Format
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import k9.l_2
import oj.StyleRes
import pj.PlayerTrackSelectionBinding

class PlayerTrackSelectionDialog : BottomSheetDialogFragment() {

    private lateinit var binding: PlayerTrackSelectionBinding

    // Tashqaridan kelgan parametrlar
    private lateinit var trackSelector: l_2
    /**
     * Compared against C.TRACK_TYPE_VIDEO and C.TRACK_TYPE_AUDIO only. Any other value leaves the
     * sheet empty.
     */
    private var trackType = 0
    /**
     * Passed to getTrackGroups, so it must be a valid renderer index for the selector's current
     * mapping.
     */
    private var renderGroupIndex = 0
    /**
     * Null means no entry is marked as selected.
     */
    private var selectedFormat: Format? = null

    // Trek tanlanganda tashqariga yuboradigan callback
    private lateinit var listener: ((Format) -> Unit)

    override fun getTheme(): Int = StyleRes.bottomSheetTheme

    /**
     * Must run before the sheet is shown. currentMappedTrackInfo is later dereferenced with !!, so
     * it must also be non-null by then.
     */
    fun configure(
        trackSelector: l_2,
        trackType: Int,
        renderGroupIndex: Int,
        selectedFormat: Format?
    ) {
        this.trackSelector = trackSelector
        this.renderGroupIndex = renderGroupIndex
        this.selectedFormat = selectedFormat
        this.trackType = trackType
    }

    fun setListener(listener: (Format) -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlayerTrackSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Works in two passes. The first looks for an exact match on o and returns the selected
     * format's own o. Only if that fails, a second pass matches on E for video or q for audio and
     * returns the matching track's o. For example, if no track's o equals the selected one but the
     * third video format's E does, the third format's o is returned. The result is null when
     * nothing was selected, nothing matches, or the type is neither video nor audio.
     */
    private fun findSelectedTrackName(): String? {

        if (selectedFormat == null) return null
        val groupList = trackSelector.currentMappedTrackInfo!!.getTrackGroups(renderGroupIndex)

        when (trackType) {
            C.TRACK_TYPE_VIDEO -> {
                // For video only the first group is read, and each of its formats is a candidate.
                val videoGroup = groupList[0]
                for (i in 0 until videoGroup.o) {
                    val vf = videoGroup.getFormat(i)
                    if (vf.o == selectedFormat?.o) return selectedFormat?.o
                }
                for (i in 0 until videoGroup.o) {
                    val vf = videoGroup.getFormat(i)
                    if (vf.E == selectedFormat?.E) return vf.o
                }
            }

            C.TRACK_TYPE_AUDIO -> {
                // For audio each group contributes only its first format, so there is one
                // candidate per group.
                for (i in 0 until groupList.o) {
                    val group = groupList[i]
                    val fmt = group.getFormat(0)
                    if (fmt.o == selectedFormat?.o) return selectedFormat?.o
                }

                for (i in 0 until groupList.o) {
                    val group = groupList[i]
                    val fmt = group.getFormat(0)
                    if (fmt.q == selectedFormat?.q) return fmt.o
                }
            }
        }

        return null
    }

    /**
     * Walks the groups exactly as findSelectedTrackName does, so any name it returns belongs to
     * one of these entries.
     */
    private fun buildTrackList(): List<Format> {
        val list = mutableListOf<Format>()

        when (trackType) {
            C.TRACK_TYPE_VIDEO -> {
                val group = trackSelector.currentMappedTrackInfo!!.getTrackGroups(renderGroupIndex)[0]
                for (i in 0 until group.o) {
                    list.add(group.getFormat(i))
                }
            }

            C.TRACK_TYPE_AUDIO -> {
                val groups = trackSelector.currentMappedTrackInfo!!.getTrackGroups(renderGroupIndex)
                for (i in 0 until groups.o) {
                    list.add(groups[i].getFormat(0))
                }
            }
        }

        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvTracks.layoutManager = LinearLayoutManager(requireContext())

        // The selected name is given to the adapter at construction, before the items are set.
        val adapter = TrackListAdapter(findSelectedTrackName())
        adapter.setItems(buildTrackList())
        // The listener runs before dismiss, so the caller receives the format while the sheet is
        // still attached.
        adapter.setOnItemClick { format ->
            listener(format)
            dismiss()
        }
        binding.rvTracks.adapter = adapter
    }
}
