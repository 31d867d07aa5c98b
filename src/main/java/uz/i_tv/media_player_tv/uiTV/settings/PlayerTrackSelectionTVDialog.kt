/*
 * A bottom sheet lists the tracks that one player renderer exposes through an ExoPlayer
 * `DefaultTrackSelector` and hands the chosen `Format` back to a callback. Callers must call
 * `setTrackSelection` and `setListener` before the sheet becomes ready, because `trackSelector`
 * and `listener` are lateinit and `onSheetReady` reads both. When the sheet is ready, it builds a
 * `TrackAdapter` from the id that `getMatchingTrackId` returns and the list that `getTrackFormats`
 * builds. Picking an entry forwards that entry's `Format` to the listener and then closes the
 * sheet.
 */
package uz.i_tv.media_player_tv.uiTV.settings

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import android.util.Log
import com.google.android.exoplayer2.Format
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.DialogAudioChangeBinding
import uz.i_tv.media_player_tv.R.layout as LayoutRes
import uz.i_tv.media_player_tv.R.string as StringIds
import uz.i_tv.core_tv.core.ui.BaseBottomSheetDF
import com.google.android.exoplayer2.C

class PlayerTrackSelectionTVDialog(private val showDefault: Boolean) :
    BaseBottomSheetDF(LayoutRes.dialog_audio_change) {

    private val binding: DialogAudioChangeBinding by viewBinding(DialogAudioChangeBinding::bind)

    private lateinit var trackSelector: DefaultTrackSelector
    /**
     * A null value here makes `getMatchingTrackId` return null, so no listed entry is matched to
     * the current track.
     */
    private var selectedFormat: Format? = null
    /**
     * This is lateinit, so if the adapter fires its callback before `setListener` has run,
     * invoking it throws `UninitializedPropertyAccessException`.
     */
    private lateinit var listener: (Format) -> Unit
    /**
     * This picks which renderer's groups are read from `currentMappedTrackInfo`; `trackType` is
     * compared against the `C.TRACK_TYPE_*` constants.
     */
    private var rendererIndex: Int = 0
    private var trackType: Int = 0

    fun setListener(listener: (Format) -> Unit) {
        this.listener = listener
    }

    /**
     * Type 2 lists every format of each group; type 1 lists one entry per group, taken from
     * index 0 of that group. Only trackType 2 or 1 adds entries;
     * any other type gives an empty list.
     */
    private fun getTrackFormats(): List<Format> {
        val tracks = mutableListOf<Format>()
        if (trackType == C.TRACK_TYPE_VIDEO) {
            // If `currentMappedTrackInfo` is null, the safe call skips the loops and the list
            // stays empty. For example, groups holding 3 and 2 formats give 5 entries for video
            // but only 2 for audio.
            val groups =
                trackSelector.currentMappedTrackInfo?.getTrackGroups(rendererIndex)
            groups?.let {
                for (i in 0 until it.length) {
                    val group = it.get(i)
                    for (j in 0 until group.length) {
                        tracks.add(group.getFormat(j))
                    }
                }
            }
        } else if (trackType == C.TRACK_TYPE_AUDIO) {
            val groups =
                trackSelector.currentMappedTrackInfo?.getTrackGroups(rendererIndex)
            groups?.let {
                for (i in 0 until it.length) {
                    val group = it.get(i)
                    tracks.add(group.getFormat(0))
                }
            }
        }
        return tracks
    }

    // Id of the listed track that matches the selected format, or null
    private fun getMatchingTrackId(): String? {
        // Copying the property into a local lets the compiler smart-cast it to non-null for the
        // comparisons below.
        val selectedFormat = selectedFormat ?: return null
        val trackGroups = trackSelector.currentMappedTrackInfo?.getTrackGroups(rendererIndex)
        // Type 2 scans only group 0. An exact id match wins; otherwise the first format with an
        // equal width supplies the id. Type 1 does the same across groups, falling back on language.
        if (trackType == C.TRACK_TYPE_VIDEO) {
            val groups = trackGroups?.get(0)
            var proxyId: String? = null
            groups?.let {
                for (i in 0 until it.length) {
                    val currentSelectedStreamId = it.getFormat(i)
                    if (currentSelectedStreamId.id == selectedFormat.id) {
                        return selectedFormat.id
                    }
                }
                // This is the width fallback. Say the selected id is absent and group 0 holds
                // widths 1920, 1280, 1280: the id of the first 1280 format is returned.
                for (i in 0 until it.length) {
                    val currentSelectedStreamId = it.getFormat(i)
                    if (currentSelectedStreamId.width == selectedFormat.width) {
                        proxyId = currentSelectedStreamId.id
                        // Breaking here keeps the first width match, not the last.
                        break
                    }
                }
            }
            return proxyId
        } else if (trackType == C.TRACK_TYPE_AUDIO) {
            trackGroups?.let {
                for (i in 0 until it.length) {
                    val currentSelectedStreamId = it.get(i).getFormat(0)
                    if (currentSelectedStreamId.id == selectedFormat.id) {
                        return selectedFormat.id
                    }
                }
                for (i in 0 until it.length) {
                    val currentSelectedStreamId = it.get(i).getFormat(0)
                    // Kotlin `==` treats two null languages as equal, so a selected format without
                    // a language matches the first group that also has none.
                    if (currentSelectedStreamId.language == selectedFormat.language) {
                        return currentSelectedStreamId.id
                    }
                }
            }
        }
        // This is reached for any other track type, for a null group array, or when no audio group
        // matches.
        return null
    }

    override fun onSheetReady() {
        if (showDefault)
            binding.dialogTitle.text = getString(StringIds.track_selection_title_default)
        else
            binding.dialogTitle.text = getString(StringIds.track_selection_title)

        val adapter =
            TrackAdapter(getMatchingTrackId())
        adapter.setData(
            getTrackFormats(),
            showDefault,
        )

        // This call rebuilds the format list a second time, only for logging.
        Log.d("changeAudio", "initialize: ${getTrackFormats()}")

        adapter.setListener {
            // The listener runs before `dismiss`, so it still sees the sheet attached.
            listener.invoke(it)
            dismiss()
        }
        binding.rvSoundTracks.adapter = adapter
    }

    /**
     * All four values must be set before the sheet is shown, since `onSheetReady` reads them.
     */
    fun setTrackSelection(
        trackSelector: DefaultTrackSelector,
        trackType: Int,
        rendererIndex: Int,
        format: Format?
    ) {
        this.trackSelector = trackSelector
        this.rendererIndex = rendererIndex
        this.selectedFormat = format
        this.trackType = trackType
    }
}
