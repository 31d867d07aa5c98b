/*
 * A bottom sheet that shows an ExoPlayer's current playback speed, video height and audio track
 * name, and opens follow-up dialogs for speed, video track, audio track and reporting. The host
 * must call setPlayerInstance and setDismissListener before the sheet is shown, because
 * onViewCreated and onDismiss read both lateinit fields without checks. A Player.Listener
 * registered in onViewCreated refreshes the quality or audio label on track changes and is removed
 * in onDestroyView. A picked track comes back as a format id; findTrackGroup resolves it to a
 * group and an index, and selectTrack turns them into one override on the player's track selection
 * parameters.
 */
package uz.i_tv.media_player.ui.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.TracksInfo
import com.google.android.exoplayer2.source.TrackGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import databinding.DialogPlayerSettingsBinding

import org.koin.android.ext.android.inject

import presenter.ErrorPresenter

import res.StringRes
import res.StyleRes

import uz.i_tv.core.utils.AppTypeStore

class PlayerSettingsDialog : BottomSheetDialogFragment() {

    private lateinit var player: ExoPlayer

    private val utils: AppTypeStore by inject()
    private val fileId: Int by lazy {
        // Read lazily, so it is only used when the report button is tapped. requireArguments
        // throws if no arguments bundle was set, and getInt gives 0 when the key is absent.
        requireArguments().getInt("file_id")
    }

    private var resolutionName: String = ""
    private var bitrateLabel: String = ""
    private var repeatMode: String = ""
    private var playbackSpeed: String = ""
    private lateinit var binding: DialogPlayerSettingsBinding
    private lateinit var trackSelector: TrackSelector
    /**
     * The value 2 equals C.TRACK_TYPE_VIDEO, so the listener updates the quality label until the
     * audio picker is first opened.
     */
    private var trackType = 2
    /**
     * Written by findTrackGroup and read by selectTrack straight afterwards, so the two calls must
     * stay in that order.
     */
    private var selectedTrackIndex: Int = 0
    private var playerListener: Player.Listener? = null
    /**
     * If this was never set, onDismiss throws UninitializedPropertyAccessException.
     */
    private lateinit var dismissListener: () -> Unit

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    fun setPlayerInstance(playerInstance: ExoPlayer) {
        player = playerInstance
    }

    override fun getTheme() = StyleRes.BottomSheetDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPlayerSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Removing the listener stops track callbacks from writing into a binding whose view is
        // gone.
        playerListener?.let { player.removeListener(it) }
        playerListener = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheetDialog = dialog as? BottomSheetDialog
        // Opens the sheet fully expanded, so every row is visible without dragging.
        sheetDialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED

        val pa = player
        // The !! throws if the player was built without a track selector.
        trackSelector = pa.trackSelector!!

        binding.speedValue.text = "x${pa.playbackParameters.speed}"
        binding.qualityValue.text =
            "${pa.videoFormat?.height ?: 1024}p"
        binding.audioValue.text = "${ErrorPresenter.getTrackName(pa.audioFormat)}"
        binding.speedButton.setOnClickListener { onSpeedClicked(it) }
        binding.qualityButton.setOnClickListener { onVideoClicked(it) }
        binding.audioButton.setOnClickListener { onAudioClicked(it) }
        binding.reportButton.setOnClickListener { onReportClicked(it) }
        // Kept in playerListener so onDestroyView can remove this exact instance.
        pa.addListener(object : Player.Listener {
            override fun onRepeatModeChanged(i: Int) {
                super.onRepeatModeChanged(i)
                when (i) {
                    Player.REPEAT_MODE_ALL -> {
                        repeatMode = getString(StringRes.repeat_all)
                    }

                    Player.REPEAT_MODE_ONE -> {
                        repeatMode = getString(StringRes.repeat_one)
                    }

                    Player.REPEAT_MODE_OFF -> {
                        repeatMode = getString(StringRes.repeat_off)
                    }
                }
            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                super.onPlaybackParametersChanged(playbackParameters)
                playbackSpeed = playbackParameters.speed.toString()
            }

            override fun onTracksInfoChanged(tracksInfo: TracksInfo) {
                super.onTracksInfoChanged(tracksInfo)
                // Returns early on an empty list, because both branches below index
                // trackGroupInfos directly.
                if (tracksInfo.trackGroupInfos.isNullOrEmpty()) {
                    return
                }
                if (trackType == C.TRACK_TYPE_VIDEO) {
                    var selectedVideoTrackIndex = 0
                    // Assumes group 0 is the video group and scans all of its tracks. The last
                    // selected index wins, and it stays 0 if none is selected. Example: three
                    // formats with index 1 selected gives that format's height, such as "720p".
                    for (groupIndex in 0 until tracksInfo.trackGroupInfos[0].trackGroup.length) {
                        if (tracksInfo.trackGroupInfos[0].isTrackSelected(groupIndex)) {
                            selectedVideoTrackIndex = groupIndex
                        }
                    }
                    val selectedTrack = tracksInfo.trackGroupInfos[0].trackGroup.getFormat(selectedVideoTrackIndex)
                    resolutionName = "${selectedTrack.height}p"
                    binding.qualityValue.text = resolutionName
                } else if (trackType == C.TRACK_TYPE_AUDIO) {
                    var selectedAudioTrackIndex = 0
                    // Starts at group 1 and checks only track 0 of each group; the first selected
                    // one wins. Example: groups [video, audioA, audioB] with audioB playing gives
                    // index 2. If none is selected, it falls back to group 0.
                    for (groupIndex in 1 until tracksInfo.trackGroupInfos.size) {
                        if (tracksInfo.trackGroupInfos[groupIndex].isTrackSelected(0)) {
                            selectedAudioTrackIndex = groupIndex
                            break
                        }
                    }
                    val selectedTrack = tracksInfo.trackGroupInfos[selectedAudioTrackIndex].trackGroup.getFormat(0)
                    bitrateLabel = "${ErrorPresenter.getTrackName(selectedTrack)}"
                    binding.audioValue.text = bitrateLabel
                }
            }
        }.also { playerListener = it })
    }

    private fun onSpeedClicked(it: View) {
        val dialog = PlayBackSpeedDialog()
        // Receives the display text and the numeric speed. It applies the speed to the player,
        // shows the text and saves the speed through AppTypeStore.
        dialog.setListener { playbackSpeed, playbacSpeedActual ->
            player.setPlaybackSpeed(playbacSpeedActual)
            binding.speedValue.text = playbackSpeed
            utils.savePlaybackSpeed(playbacSpeedActual)
        }
        dialog.show(parentFragmentManager, "PlaybackSpeedDialog")
        // Closing this sheet runs onDismiss, so the host's dismiss listener fires while the speed
        // dialog stays open.
        this@PlayerSettingsDialog.dialog?.dismiss()
    }

    private fun onVideoClicked(it: View) {
        // The cast throws ClassCastException if the player uses another TrackSelector.
        val selector = player.trackSelector as DefaultTrackSelector
        showVideoTrackSelection(selector)
    }

    private fun onAudioClicked(it: View) {
        val selector = player.trackSelector as DefaultTrackSelector
        showAudioTrackSelection(selector)

    }

    private fun onReportClicked(it: View) {
        val dialog = ReportDialog(fileId)
        dialog.show(parentFragmentManager, "ReportDialog")
        this.dialog?.dismiss()
    }

    private fun showAudioTrackSelection(selector: DefaultTrackSelector) {
        // Set before the picker opens, so the next onTracksInfoChanged refreshes the audio label
        // instead of the quality label.
        trackType = C.TRACK_TYPE_AUDIO
        val dialog = PlayerTrackSelectionDialog()
        dialog.configure(selector, trackType, 1, player.audioFormat)
        dialog.setListener { selectedTrack ->
            selectTrack(C.TRACK_TYPE_AUDIO, selectedTrack.id)
        }
        dialog.show(parentFragmentManager, "AudioTrackSelector")
    }

    private fun showVideoTrackSelection(selector: DefaultTrackSelector) {
        trackType = C.TRACK_TYPE_VIDEO
        val dialog = PlayerTrackSelectionDialog()
        dialog.configure(selector, trackType, 0, player.videoFormat)
        dialog.setListener { selectedTrack ->
            selectTrack(C.TRACK_TYPE_VIDEO, selectedTrack.id)
        }
        dialog.show(parentFragmentManager, "VideoTrackSelector")
    }

    /**
     * Although named groupId, the value is compared with Format.id. The new overrides hold only
     * this one group and replace any earlier ones. If nothing matches, empty overrides are
     * applied, which removes all previous overrides.
     */
    private fun selectTrack(trackType: Int, groupId: String?) {
        val selectedTrack: TrackGroup? = findTrackGroup(trackType, groupId)
        val parametersBuilder = TrackSelectionOverrides.Builder()

        val selectedIndexes = mutableListOf<Int>()

        // This index was set as a side effect of findTrackGroup on the line above. It is only used
        // when a group was found.
        selectedIndexes.add(selectedTrackIndex)
        if (selectedTrack != null)
            parametersBuilder.addOverride(
                TrackSelectionOverrides.TrackSelectionOverride(
                    selectedTrack,
                    selectedIndexes
                )
            )
        val dd = player.trackSelectionParameters.buildUpon()
        dd.setTrackSelectionOverrides(parametersBuilder.build())

        player.trackSelectionParameters = dd.build()
    }

    private fun findTrackGroup(trackType: Int, groupId: String?): TrackGroup? {
        val trackGroups = player.currentTracksInfo

        for (i in trackGroups.trackGroupInfos) {
            // For video, every format in a group of that type is compared with the id, and the
            // match's position becomes the override index.
            if (i.trackType == trackType && trackType == C.TRACK_TYPE_VIDEO) {
                val trackGroup = i.trackGroup
                for (j in 0..<trackGroup.length) {
                    if (groupId == trackGroup.getFormat(j).id) {
                        selectedTrackIndex = j
                        return trackGroup
                    }
                }
            }
            if (i.trackType == trackType && trackType == C.TRACK_TYPE_AUDIO) {
                val trackGroup = i.trackGroup
                // For audio, only format 0 of each group is compared, so every audio group is
                // treated as a single choice with index 0.
                val format = trackGroup.getFormat(0)
                if (groupId == format.id) {
                    selectedTrackIndex = 0
                    return trackGroup
                }
            }
        }
        // Reached when no group of the requested type holds a format with that id, or when the
        // type is neither video nor audio.
        return null
    }
}
