/*
 * Plays a TV channel's HLS stream in ExoPlayer, either live or time-shifted within a program,
 * using program-guide data loaded through TVPlayerVM. onCreate binds the controller views, builds
 * the player, sets up the adapters and LiveData observers, and then calls loadInitialData. The
 * observers, chiefly onChannelLoaded and onEpgGuideLoaded, start playback once a channel, and a
 * guide if there is one, have arrived. The fields live, timeshiftOffset (seconds since program
 * start), programStart (start in epoch seconds) and programDuration (seconds) are changed by
 * rewind, fastForward, scrubbing and guide clicks, and updatePlayback turns them into a stream
 * URL. A main-thread handler runs once a second to advance the offset and the time bar, and it
 * requests the next program's guide when the current one ends.
 */
package uz.i_tv.media_player.ui.tv

import android.annotation.TargetApi
import android.app.PictureInPictureParams
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.material.tabs.TabLayout

import databinding.ActivityTvPlayerBinding

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Formatter
import java.util.Locale
import java.util.TimeZone

import mediaplayer.R

import org.koin.androidx.viewmodel.ext.android.viewModel

import utils.PlayerGestureCallback
import utils.PlayerGestureListener
import utils.ToastUtils

import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.content.EpgDataModel
import uz.i_tv.core.model.content.EpgGuideDataModel
import uz.i_tv.core.utils.PositionSmoothScroller
import uz.i_tv.core.utils.extensions.gone
import uz.i_tv.core.utils.extensions.makeVisible
import uz.i_tv.media_player.ui.others.SeekSecondsView
import uz.i_tv.media_player.ui.settings.PlayerSettingsDialog
import uz.i_tv.media_player.vm.TVPlayerVM

/**
 * Activity that implements PlayerGestureCallback, so the touch listener attached in setupListeners
 * can drive seeking, control visibility and the lock state.
 */
@Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
class TVPlayerActivity : AppCompatActivity(), PlayerGestureCallback {

    lateinit var binding: ActivityTvPlayerBinding
    lateinit var exoPlayerInstance: ExoPlayer

    private lateinit var controlView: View
    private lateinit var programLayout: View
    private lateinit var currentProgram: TextView
    private lateinit var nextProgram: TextView
    private lateinit var prevButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var playAndPauseButton: ImageView
    private lateinit var fastForwardButton: SeekSecondsView
    private lateinit var rewindButton: SeekSecondsView
    private lateinit var back: ImageView
    private lateinit var lockButton: ImageView
    private lateinit var poster: ImageView
    private lateinit var favButton: ImageView
    private lateinit var currentTime: TextView
    private lateinit var totalTime: TextView
    private lateinit var timeLayout: LinearLayout
    private lateinit var timeBar: DefaultTimeBar
    private lateinit var changeScreenButton: ImageView
    private lateinit var changeScreenRotation: ImageView
    private lateinit var settingsButton: ImageView
    private lateinit var pip: ImageView
    private lateinit var toLive: CardView

    /**
     * Set only by the lock button. It is reported to the gesture listener through isScreenLocked,
     * and setLocked hides the other controls while it is true.
     */
    private var locked = false
    /**
     * Tracks whether the controller is shown. onTouchControls flips it, and the controller
     * visibility listener also sets it, to true when the reported value is 0 (View.VISIBLE).
     */
    private var controlsVisible = true
    private var channelId = 0
    /**
     * True when the plain live stream is playing; false when the timeshift URL template is used.
     * rewind, the hour list and scrubbing back clear it; fastForward, scrubbing past now and the
     * to-live card set it.
     */
    private var live = true
    /**
     * Seconds from the current program's start. Rewind and fast-forward move it in steps of 10,
     * the progress tick adds 1, and updatePlayback puts it into the {SECONDS} placeholder.
     */
    private var timeshiftOffset = 0L
    /**
     * Program length in seconds, taken from the guide. The progress tick compares timeshiftOffset
     * against it to detect the end of a program.
     */
    private var programDuration = 0L
    /**
     * Program start in epoch seconds. Callers multiply it by 1000 before formatting it as a date,
     * and updatePlayback puts it into the {START_AT} placeholder.
     */
    private var programStart = 0L
    /**
     * Position of the highlighted row in channelsAdapter. The channel click handler clears the
     * selection at this index before it moves the highlight.
     */
    private var selectedChannelIndex = 0
    private var currentChannel: ChannelDataModel? = null
    private var currentGuide: EpgGuideDataModel? = null
    private var epgData: EpgDataModel? = null

    /**
     * The view model is shared by every observer in onCreate. Most screen data arrives through its
     * LiveData rather than as return values.
     */
    private val viewModel: TVPlayerVM by viewModel()

    /**
     * Created in setupProgressUpdater on the main looper. updateProgressTick posts itself again
     * each second, so every post starts a chain that lasts until removeCallbacks is called with
     * the same runnable.
     */
    private lateinit var progressUpdateHandler: Handler
    private lateinit var progressUpdateRunnable: Runnable
    /**
     * Read from the intent on first use and then cached by lazy. The default is 1 when the extra
     * is absent.
     */
    private val moduleId: Int by lazy { intent.getIntExtra("module_id", 1) }

    private lateinit var epgDateAdapter: EpgDateAdapter
    private lateinit var epgHoursAdapter: EpgHoursAdapter
    private lateinit var channelsAdapter: ChannelsAdapter
    private lateinit var gestureListener: PlayerGestureListener

    /**
     * Mirrors viewModel.loading(). While it is true, favorite clicks are ignored, so a second add
     * or remove is not sent during a pending request.
     */
    private var favoriteBusy = false
    private var favorite: Boolean = false

    /**
     * Gesture seeks reuse the same 10-second step and the same 1.5 s delayed apply as the
     * on-screen buttons.
     */
    override fun onSeekForward() = fastForward()
    override fun onSeekBackward() = rewind()
    /**
     * Flips controlsVisible and calls the player view's show or hide pair. Because the visibility
     * listener also writes this flag, the two stay in step.
     */
    override fun onTouchControls() {
        controlsVisible = if (controlsVisible) {
            binding.playerView.u()
            false
        } else {
            binding.playerView.D()
            true
        }
    }

    override val isScreenLocked: Boolean
        get() = locked

    /**
     * A new dialog is created on each tap. It gets channelId under the key "file_id" and the live
     * player instance, so its settings act on the current playback.
     */
    private fun showSettingsDialog() {
        val settingsDialogFragment = PlayerSettingsDialog()
        val args = bundleOf(Pair("file_id", channelId))
        settingsDialogFragment.arguments = args
        settingsDialogFragment.setPlayer(exoPlayerInstance)
        settingsDialogFragment.show(supportFragmentManager, "SettingsDialog")
    }

    /**
     * Does nothing below Android O or on devices without the picture-in-picture feature.
     * setupPipListener hides the button in the same cases.
     */
    private fun enterPipMode() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val hasPip = packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
        if (hasPip) enterPictureInPictureMode(buildPipParams())
    }

    /**
     * Rebuilds the media item from the current state. Live mode uses streamUrl as it is. Timeshift
     * mode fills the template, so with timeOffset 600 and programStart 5000, {SECONDS} becomes 600
     * and {START_AT} becomes 5000. The parameters shadow the fields, which is why the field is
     * written through this@TVPlayerActivity. If no channel is loaded it returns before touching
     * anything, so onChannelLoaded calls it again once the channel arrives.
     */
    private fun updatePlayback(programStart: Long?, programDuration: Long?, timeOffset: Long) {
        if (currentChannel == null) return
        // The duration is in seconds, but formatDuration expects milliseconds, so it is multiplied
        // by 1000. A null duration shows 00:00:00.
        totalTime.text = formatDuration(programDuration?.times(1000) ?: 0)
        programDuration?.let { this@TVPlayerActivity.programDuration = it }
        timeshiftOffset = timeOffset
        // Live plays the plain stream; otherwise the timeshift template gets the offset and program start
        val streamUrl = when (live) {
            true -> currentChannel?.files?.streamUrl ?: ""
            else -> currentChannel?.files?.timeshiftUrl
                ?.replace("{SECONDS}", timeOffset.toString())
                ?.replace("{START_AT}", programStart.toString()) ?: ""
        }
        exoPlayerInstance.r(MediaItem.fromUri(streamUrl))
    }

    private fun skipToPrevious() {
    }

    /**
     * Pausing makes the stream fall behind live, so the to-live card becomes clickable and takes
     * its active color. Resuming leaves the card as it is.
     */
    private fun togglePlayback() {
        if (exoPlayerInstance.isPlaying) {
            toLive.isClickable = true
            toLive.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.to_live_active, resources.newTheme())
            )
            exoPlayerInstance.pause()
        } else exoPlayerInstance.g()
    }

    /**
     * Requests the channel, the guide dates, the guide at the current GMT+5 date and time, and the
     * module's channel list. Nothing here fixes the order of the responses, so each observer
     * handles its data arriving first.
     */
    private fun loadInitialData() {
        viewModel.loadChannel(channelId)
        viewModel.loadEpgDates(channelId)
        viewModel.loadEpgGuide(
            channelId,
            formatDate(System.currentTimeMillis()),
            formatTime(System.currentTimeMillis())
        )
        viewModel.loadChannels(moduleId, channelId)
    }

    /**
     * Steps back 10 seconds. With an offset under 10 it moves to the previous program: that
     * program's guide is requested, and it plays at its duration minus 10. For example, an offset
     * of 4 into a program whose predecessor lasted 1800 s restarts at 1790 of the predecessor.
     */
    private fun rewind() {
        if (timeshiftOffset - 10 < 0) {
            // Stepping back past the program start switches to the previous program
            live = false
            toLive.isClickable = true
            toLive.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.to_live_active, resources.newTheme())
            )
            viewModel.loadEpgGuide(
                channelId,
                formatDate(currentGuide.previousStartMillis()),
                formatTime(currentGuide.previousStartMillis())
            )
            updatePlayback(
                currentGuide?.previous?.timestamp?.startAt,
                currentGuide?.previous?.programDuration?.toLong(),
                currentGuide?.previous?.programDuration?.let { it - 10L } ?: 0L
            )
        } else {
            live = false
            toLive.isClickable = true
            toLive.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.to_live_active, resources.newTheme())
            )
            // The new offset is not applied at once. Any pending apply is cancelled and a new one
            // is posted 1500 ms later, so three quick taps move the offset by 30 and reload the
            // stream only once.
            rewindButton.startAnimation()
            rewindButton.visibility = View.VISIBLE
            timeshiftOffset -= 10
            rewindHandler.removeCallbacks(rewindRunnable)
            rewindHandler.postDelayed(rewindRunnable, 1500)
        }
    }

    /**
     * Converts the previous program's start from seconds to milliseconds for formatDate and
     * formatTime. It yields 0 when the guide, the previous entry or its timestamp is missing.
     */
    private fun EpgGuideDataModel?.previousStartMillis(): Long =
        (this?.previous?.timestamp?.startAt?.let { it * 1000 } ?: 0L)

    private fun skipToNext() {
    }

    /**
     * Cycles FIT → FILL → ZOOM → FIXED_HEIGHT → FIXED_WIDTH → FIT. Any other mode resets to FIT.
     */
    private fun cycleResizeMode() {
        binding.playerView.resizeMode = when (binding.playerView.resizeMode) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

    /**
     * Requests the opposite of the current orientation. This fixes requestedOrientation from then
     * on, and other orientation values leave it unchanged.
     */
    private fun toggleOrientation() {
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

            Configuration.ORIENTATION_LANDSCAPE -> requestedOrientation =
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    /**
     * Steps forward 10 seconds unless that would pass the current moment. Example: if the current
     * program started 1200 s ago and the offset is 1195, futureOffset is 1205, which is at least
     * 1200. It then switches to live if not already live, and otherwise does nothing. The switch
     * recomputes the offset as now minus the program start.
     */
    private fun fastForward() {
        val futureOffset = timeshiftOffset + 10
        val now = System.currentTimeMillis() / 1000
        val startAt = currentGuide?.current?.timestamp?.startAt ?: 0L
        val elapsed = now - startAt

        // Seeking past the current moment returns to live
        if (futureOffset >= elapsed) {
            if (!live) {
                live = true
                toLive.isClickable = false
                toLive.setCardBackgroundColor(
                    ResourcesCompat.getColor(resources, R.color.default_icon_tint_color, resources.newTheme())
                )
                updatePlayback(
                    programStart,
                    programDuration,
                    System.currentTimeMillis() / 1000 - (currentGuide?.current?.timestamp?.startAt ?: 0)
                )
            }
            return
        }

        // Same debounce as rewind: taps within 1.5 s add up, and finishFastForward applies the
        // total once.
        fastForwardButton.startAnimation()
        fastForwardButton.visibility = View.VISIBLE
        timeshiftOffset += 10
        fastForwardHandler.removeCallbacks(fastForwardRunnable)
        fastForwardHandler.postDelayed(fastForwardRunnable, 1500)
    }

    /**
     * Formats a millisecond timestamp as yyyy-MM-dd in the fixed GMT+5 zone, whatever the device
     * zone is. The result is the date key for guide requests.
     */
    private fun formatDate(timestamp: Long): String {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+5")
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * Same fixed GMT+5 zone, as HH:mm. It is paired with formatDate to request the guide covering
     * that moment.
     */
    private fun formatTime(timestamp: Long): String {
        val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+5")
        return simpleDateFormat.format(Date(timestamp))
    }

    /**
     * Takes milliseconds and prints hours, minutes and seconds. For example, 3725000 gives 3725 s,
     * which prints as 01:02:05. Hours are not wrapped, so 90000 s prints as 25:00:00.
     */
    private fun formatDuration(msec: Long): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())
        val totalSeconds = msec / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600
        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }

    /**
     * Writes only to the views of the current orientation: the controller's TextViews in
     * landscape, the portrait labels in the binding otherwise. onConfigurationChanged refreshes
     * the other set from currentGuide. A missing entry shows "-".
     */
    private fun updateEpgText(data: EpgGuideDataModel) {
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            currentProgram.text = data.current?.let { "${it.startTime} ${it.programTitle}" } ?: "-"
            nextProgram.text = data.next?.let { "${it.startTime} ${it.programTitle}" } ?: "-"
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.currentProgramPortrait.text = data.current?.let { "${it.startTime} ${it.programTitle}" } ?: "-"
            binding.nextProgramPortrait.text = data.next?.let { "${it.startTime} ${it.programTitle}" } ?: "-"
        }
    }

    /**
     * Both handlers bind to the looper of the thread that constructs the activity. myLooper() is
     * null on a thread without a looper, and the !! would then throw.
     */
    private val rewindHandler = Handler(Looper.myLooper()!!)
    private val rewindRunnable = Runnable { finishRewind() }

    private val fastForwardHandler = Handler(Looper.myLooper()!!)
    private val fastForwardRunnable = Runnable { finishFastForward() }

    /**
     * Runs 1500 ms after the last rewind tap. It applies the offset accumulated by all the taps
     * and hides the indicator.
     */
    private fun finishRewind() {
        updatePlayback(
            programStart, programDuration, timeshiftOffset
        )
        rewindButton.visibility = View.INVISIBLE
        rewindButton.stopAnimation()
    }

    private fun finishFastForward() {
        updatePlayback(
            programStart, programDuration, timeshiftOffset
        )
        fastForwardButton.visibility = View.INVISIBLE
        fastForwardButton.stopAnimation()
    }

    /**
     * Runs every second. The offset grows by one only while isPlaying is true and the
     * STATE_BUFFERING check passes, so pauses and stalls don't move the bar. When the offset
     * reaches programDuration, for example 1800 of 1800, it resets to 0 and the next program's
     * guide is requested by its start. onEpgGuideLoaded then sets the new duration.
     */
    private fun updateProgressTick() {
        if (exoPlayerInstance.isPlaying && exoPlayerInstance.c() != Player.STATE_BUFFERING) {
            timeshiftOffset++
            // When the program ends, load the guide of the next one
            if (timeshiftOffset >= programDuration) {
                timeshiftOffset = 0L
                if (currentGuide?.next != null) {
                    viewModel.loadEpgGuide(
                        channelId,
                        formatDate(currentGuide?.next?.timestamp?.startAt!! * 1000),
                        formatTime(currentGuide?.next?.timestamp?.startAt!! * 1000)
                    )
                }
            }
            timeBar.setPosition(timeshiftOffset)
            currentTime.text = formatDuration(timeshiftOffset * 1000)
        }
        // The tick posts itself again on every run, paused or not, so the chain only stops through
        // removeCallbacks in the channel click handler, onNewIntent or onDestroy.
        progressUpdateHandler.postDelayed(progressUpdateRunnable, 1000)
    }

    /**
     * Creates a fresh handler and runnable each time setupPlayer runs. Older references are lost,
     * so callbacks must be removed before this is called again.
     */
    private fun setupProgressUpdater() {
        progressUpdateHandler = Handler(Looper.getMainLooper())
        progressUpdateRunnable = Runnable { updateProgressTick() }
    }

    /**
     * Parameters with an empty action list. Only enterPipMode uses them, after its own version
     * check.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun buildPipParams(): PictureInPictureParams =
        PictureInPictureParams.Builder().setActions(listOf()).build()

    /**
     * All controller widgets are looked up inside the player view's controller layout, not the
     * activity root.
     */
    private fun bindViews(controllerView: View) {
        controlView = controllerView
        programLayout = controlView.findViewById(R.id.programLayout)
        currentProgram = controlView.findViewById(R.id.currentProgram)
        playAndPauseButton = controlView.findViewById(R.id.playAndPause)
        nextProgram = controlView.findViewById(R.id.nextProgram)
        prevButton = controlView.findViewById(R.id.prev)
        nextButton = controlView.findViewById(R.id.next)
        fastForwardButton = controlView.findViewById(R.id.fastForward)
        rewindButton = controlView.findViewById(R.id.rewind)
        back = controlView.findViewById(R.id.backButton)
        lockButton = controlView.findViewById(R.id.lock)
        poster = controlView.findViewById(R.id.poster)
        favButton = controlView.findViewById(R.id.favorite)
        currentTime = controlView.findViewById(R.id.position)
        totalTime = controlView.findViewById(R.id.duration)
        timeBar = controlView.findViewById(R.id.timeBar)
        timeLayout = controlView.findViewById(R.id.timerLayout)
        changeScreenButton = controlView.findViewById(R.id.screenMode)
        changeScreenRotation = controlView.findViewById(R.id.rotation)
        settingsButton = controlView.findViewById(R.id.settings)
        pip = controlView.findViewById(R.id.pip)
        toLive = controlView.findViewById(R.id.toLive)

        // Tab ids 0 and 1 are the values onTabSelected switches on.
        val last = binding.tabLayout.newTab().also {
            it.setText(R.string.schedule)
            it.id = 0
        }
        // A TabLayout selects the first tab added to it. The selection listener is registered
        // later in setupListeners, so this initial selection doesn't trigger a date request.
        binding.tabLayout.addTab(last)

        val lastPart = binding.tabLayout.newTab().also {
            it.setText(R.string.archive)
            it.id = 1
        }
        binding.tabLayout.addTab(lastPart)

        // Must run after every lateinit view above is assigned, because the listeners reference
        // them.
        setupListeners()
    }


    /**
     * Builds the player with an HLS media source factory, so every URL given to it is loaded as
     * HLS. The true argument lets the player manage audio focus.
     */
    private fun setupPlayer() {
        exoPlayerInstance = ExoPlayer.Builder(this)
            .setAudioAttributes(AudioAttributes.Builder()
                .f(1)
                .c(3)
                .build(), true)
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector(
                this,
                AdaptiveTrackSelection.Factory()))
            .setMediaSourceFactory(HlsMediaSource.Factory(DefaultDataSource.Factory(this)))
            .build()

        exoPlayerInstance.L(true)

        exoPlayerInstance.addListener(object : Player.Listener {
            // Keeps the screen on only while playing and switches the play/pause icon to match.
            // togglePlayback relies on isPlaying for its own decision.
            override fun x2(isPlaying: Boolean) {
                if (isPlaying) {
                    binding.playerView.setKeepScreenOn(true)
                    playAndPauseButton.setImageResource(R.drawable.ic_pause_video)
                } else {
                    binding.playerView.setKeepScreenOn(false)
                    playAndPauseButton.setImageResource(R.drawable.ic_play_video)
                }
            }

            // Playback errors are only logged; no retry or message is shown.
            override fun onPlayerError(error: PlaybackException) {
                Log.e("TV_PLAYER", error.stackTraceToString())
            }
        })
        binding.playerView.player = exoPlayerInstance
        // The progress handler is created here, so it exists before any observer posts the tick.
        setupProgressUpdater()
    }

    /**
     * Uses INVISIBLE rather than GONE, so the layout doesn't shift when locking. The lock button
     * itself, the seek indicators and the program texts are not changed.
     */
    private fun setLocked(isLocked: Boolean) {
        val visibility = if (isLocked) View.INVISIBLE else View.VISIBLE
        lockButton.setImageResource(if (isLocked) R.drawable.ic_locked else R.drawable.ic_lock)
        prevButton.visibility = visibility
        nextButton.visibility = visibility
        back.visibility = visibility
        poster.visibility = visibility
        favButton.visibility = visibility
        changeScreenButton.visibility = visibility
        settingsButton.visibility = visibility
        pip.visibility = visibility
        changeScreenRotation.visibility = visibility
        timeLayout.visibility = visibility
        timeBar.visibility = visibility
        toLive.visibility = visibility
        playAndPauseButton.visibility = visibility
    }

    private fun showError(error: ErrorModel) {
        ToastUtils.showToast(this, error.message!!)
    }

    /**
     * Stores the stream URL in the view model so that onEpgGuideLoaded can play it later if the
     * guide turns out to be incomplete.
     */
    private fun onChannelLoaded(data: ChannelDataModel?) {
        data?.let {
            viewModel.setStreamUrl(it.files.streamUrl)
            // isEpgMissing is compared with true and false explicitly. Before any guide has
            // arrived it matches neither branch, and only the poster and currentChannel are set.
            if (viewModel.isEpgMissing() == true) {
                if (exoPlayerInstance.H() == 0) {
                    progressUpdateHandler.post(progressUpdateRunnable)
                }
                exoPlayerInstance.r(MediaItem.fromUri(it.files.streamUrl))
                if (!exoPlayerInstance.isPlaying) exoPlayerInstance.d()
                timeLayout.gone()
                toLive.gone()
                timeBar.gone()
            }
            currentChannel = it
            // currentChannel is set only after the branch above. updatePlayback returns early
            // until this is set, so a full guide that arrived first is played from here.
            if (viewModel.isEpgMissing() == false && currentGuide != null && exoPlayerInstance.H() == 0) {
                updatePlayback(programStart, programDuration, timeshiftOffset)
                if (!exoPlayerInstance.isPlaying) exoPlayerInstance.d()
            }
            poster.load(it.files.posterUrl)
        }
    }

    /**
     * Updates both the controller's icon and the small icon in the screen layout, and stores the
     * state that the favorite click uses to choose between add and remove.
     */
    private fun onFavoriteChanged(state: Boolean) {
        favorite = state
        if (state) {
            favButton.setImageResource(R.drawable.ic_added_to_favorites)
            binding.favoriteSmall.setImageResource(R.drawable.ic_added_to_favorites_small)
        } else {
            favButton.setImageResource(R.drawable.ic_add_to_favorites)
            binding.favoriteSmall.setImageResource(R.drawable.ic_add_to_favorites_small)
        }
    }

    /**
     * The schedule dates fill the same adapter as the archive dates, so whichever response arrives
     * last fills the list.
     */
    private fun onEpgDatesLoaded(dates: List<EpgDataModel>?) {
        epgDateAdapter.setItems(dates!!)
    }

    /**
     * Highlights the entry whose channelId equals the open channel and remembers its index. If
     * several match, the last one wins; if none match, selectedChannelIndex keeps its previous
     * value. The list then scrolls smoothly to that index.
     */
    private fun onChannelsLoaded(channels: List<ChannelsListDataModel?>?) {
        channels?.let { list ->
            list.forEachIndexed { index, item ->
                if (item?.channelId == channelId) {
                    list[index]?.setSelected(true)
                    selectedChannelIndex = index
                }
            }
            channelsAdapter.setItems(list)

            val smoothScroller = PositionSmoothScroller(this).apply {
                targetPosition = selectedChannelIndex
            }
            binding.channelsRv.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Archive dates are shown in reverse order of the response.
     */
    private fun onEpgDateListLoaded(dates: List<EpgDataModel>?) {
        epgDateAdapter.setItems(dates!!.reversed())
    }

    /**
     * An incomplete guide (current, next or previous missing) plays the plain stream and hides the
     * bar, time labels and to-live card. A complete guide sets the bar duration and the labels. In
     * live mode it also recomputes the offset: a start of 5000 with now at 5600 gives 600.
     * Playback starts here only when the H() == 0 check passes. Otherwise the guide only refreshes
     * the bar and texts.
     */
    private fun onEpgGuideLoaded(guide: EpgGuideDataModel) {
        currentGuide = guide
        if (guide.current == null || guide.next == null || guide.previous == null) {
            // Without a full guide the plain stream is played without timeshift controls
            viewModel.setEpgMissing(true)
            // Nothing is played if the channel hasn't arrived yet. onChannelLoaded then plays the
            // stream through its own missing-guide branch.
            viewModel.getStreamUrl()?.let {
                if (exoPlayerInstance.H() == 0) progressUpdateHandler.post(progressUpdateRunnable)
                exoPlayerInstance.r(MediaItem.fromUri(it))
                if (!exoPlayerInstance.isPlaying) exoPlayerInstance.d()
                timeLayout.gone()
                toLive.gone()
                timeBar.gone()
            }
        } else {
            viewModel.setEpgMissing(false)
            timeBar.setDuration(guide.current?.programDuration!!.toLong())
            totalTime.text =
                formatDuration(guide.current?.programDuration?.let { it * 1000L } ?: 0L)
            programDuration = guide.current?.programDuration!!.toLong()
            programStart = guide.current?.timestamp?.startAt!!
            // In timeshift mode the offset is left as it is, so a guide refresh doesn't move a
            // time-shifted position.
            if (live) timeshiftOffset = System.currentTimeMillis() / 1000 - programStart
            updateEpgText(guide)
            if (exoPlayerInstance.H() == 0) {
                progressUpdateHandler.post(progressUpdateRunnable)
                updatePlayback(
                    guide.current?.timestamp?.startAt!!,
                    guide.current?.programDuration!!.toLong(),
                    System.currentTimeMillis() / 1000 - guide.current?.timestamp?.startAt!!
                )
                if (!exoPlayerInstance.isPlaying) exoPlayerInstance.d()
            }
        }
    }

    /**
     * Wires every control. Several handlers change live, timeshiftOffset and the to-live card
     * together, and these must stay consistent with the checks in fastForward and the scrub
     * handler.
     */
    private fun setupListeners() {
        prevButton.setOnClickListener { skipToPrevious() }
        nextButton.setOnClickListener { skipToNext() }
        back.setOnClickListener { onBackPressed() }
        pip.setOnClickListener { enterPipMode() }
        lockButton.setOnClickListener {
            locked = !locked; setLocked(locked)
        }
        // Switches the lower panel between the guide (tabs and list) and the channel list, and
        // swaps the toggle icon to match.
        binding.channelsToggle.setOnClickListener {
            if (binding.tabLayout.visibility == View.VISIBLE) {
                binding.tabLayout.gone(); binding.epgList.gone()
                binding.channelsRv.makeVisible()
                binding.channelsToggleIcon.setImageResource(R.drawable.ic_to_wide_screen)
            } else {
                binding.tabLayout.makeVisible(); binding.epgList.makeVisible()
                binding.channelsRv.gone()
                binding.channelsToggleIcon.setImageResource(R.drawable.ic_exit_channels_list)
            }
        }
        changeScreenButton.setOnClickListener { cycleResizeMode() }
        changeScreenRotation.setOnClickListener { toggleOrientation() }
        playAndPauseButton.setOnClickListener { togglePlayback() }
        binding.playerView.setControllerVisibilityListener { controlsVisible = it == 0 }
        settingsButton.setOnClickListener { showSettingsDialog() }
        binding.share.setOnClickListener {
            currentChannel?.let {
                startActivity(Intent.createChooser(Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, it.shareUrl ?: "")
                    type = "text/plain"
                }, null))
            }
        }
        // The icon is not changed here; it changes when favoriteState reports the result through
        // onFavoriteChanged.
        favButton.setOnClickListener {
            if (!favoriteBusy) {
                when (favorite) {
                    true -> viewModel.removeFromFavorites(moduleId, channelId)
                    false -> viewModel.addToFavorites(moduleId, channelId)
                }
            }
        }
        binding.favoriteSmall.setOnClickListener { favButton.performClick() }
        // Returns to live: requests the guide for the current moment and plays the plain stream
        // URL. An empty string is used when no channel is loaded.
        toLive.setOnClickListener {
            live = true
            toLive.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.default_icon_tint_color, resources.newTheme())
            )
            viewModel.loadEpgGuide(
                channelId,
                formatDate(System.currentTimeMillis()),
                formatTime(System.currentTimeMillis())
            )
            exoPlayerInstance.r(MediaItem.fromUri(currentChannel?.files?.streamUrl ?: ""))
            toLive.isClickable = false
        }
        timeBar.b(object : TimeBar.OnScrubListener {
            // While dragging, only the offset and the time label follow the thumb. The stream is
            // reloaded when the drag stops.
            override fun a(timeBar: TimeBar, position: Long) {
                timeshiftOffset = position
                currentTime.text = formatDuration(position * 1000)
            }

            // Example: a program started at 5000, now is 6000, and the user scrubs to 1200. Since
            // 5000 + 1200 = 6200 is after now, the offset is clamped to 1000 and playback goes
            // live. Any earlier position plays the timeshift URL from that offset.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                if (currentGuide != null && (currentGuide?.current?.timestamp?.startAt!! + position) > System.currentTimeMillis() / 1000) {
                    // Scrubbed past the current moment: clamp to now and go live
                    timeshiftOffset =
                        System.currentTimeMillis() / 1000 - currentGuide?.current?.timestamp?.startAt!!
                    timeBar.setPosition(timeshiftOffset)
                    if (!live) {
                        live = true
                        toLive.isClickable = false
                        toLive.setCardBackgroundColor(
                            ResourcesCompat.getColor(resources, R.color.default_icon_tint_color, resources.newTheme())
                        )
                        updatePlayback(programStart, programDuration, timeshiftOffset)
                    }
                } else {
                    timeshiftOffset = position
                    live = false
                    toLive.isClickable = true
                    toLive.setCardBackgroundColor(
                        ResourcesCompat.getColor(resources, R.color.to_live_active, resources.newTheme())
                    )
                    updatePlayback(programStart, programDuration, position)
                }
            }

            override fun d(timeBar: TimeBar, position: Long) {
                timeshiftOffset = position
            }
        })
        // Returns from the hour list to the date list and shows the tabs again. The epgDateAdapter
        // click handler hid them.
        binding.backToDates.setOnClickListener {
            binding.epgList.adapter = epgDateAdapter
            binding.backToDates.visibility = View.GONE
            binding.tabLayout.visibility = View.VISIBLE
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Ids come from bindViews: 0 requests schedule dates, 1 requests archive dates.
                when (tab.id) {
                    0 -> viewModel.loadEpgDates(channelId)
                    1 -> viewModel.loadArchiveDates(channelId)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        // The activity passes itself as the callback, so gesture seeks, control toggles and the
        // lock check route through the overrides above.
        gestureListener = PlayerGestureListener(this, this)
        binding.playerView.setOnTouchListener(gestureListener)
    }

    /**
     * Where picture-in-picture is supported, the source rect hint is kept in step with the
     * player's layout. Otherwise the PiP button is hidden.
     */
    private fun setupPipListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                binding.playerView.addOnLayoutChangeListener(::onPlayerLayoutChanged)
            } else {
                pip.gone()
            }
        } else {
            pip.gone()
        }
    }

    /**
     * Acts only when the view's bounds actually change. It passes the player's on-screen rectangle
     * as the source rect hint for the PiP transition.
     */
    private fun onPlayerLayoutChanged(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
            val sourceRectHint = Rect()
            binding.playerView.getGlobalVisibleRect(sourceRectHint)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
                    setPictureInPictureParams(
                        PictureInPictureParams.Builder().setSourceRectHint(sourceRectHint).build()
                    )
                } else {
                    pip.gone()
                }
            } else {
                pip.gone()
            }
        }
    }

    /**
     * Landscape makes the player fill the screen and shows the program texts in the controller.
     * Portrait gives the player a fixed _240sdp height with the guide panel below it and hides the
     * favorite button. Both branches rewrite the program texts from currentGuide, because
     * updateEpgText only filled the set for the previous orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                binding.epgLayout.visibility = View.GONE
                favButton.visibility = View.VISIBLE
                programLayout.visibility = View.VISIBLE
                currentProgram.text =
                    currentGuide?.current?.let { "${it.startTime} ${it.programTitle}" } ?: "-"
                nextProgram.text =
                    currentGuide?.next?.let { "${it.startTime} ${it.programTitle}" } ?: "-"
                binding.playerView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)
            }
            Configuration.ORIENTATION_PORTRAIT -> {
                binding.epgLayout.visibility = View.VISIBLE
                favButton.visibility = View.GONE
                programLayout.visibility = View.GONE
                binding.currentProgramPortrait.text =
                    currentGuide?.current?.let { "${it.startTime} ${it.programTitle}" } ?: "-"
                binding.nextProgramPortrait.text =
                    currentGuide?.next?.let { "${it.startTime} ${it.programTitle}" } ?: "-"
                binding.playerView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        resources.getDimension(R.dimen._240sdp).toInt())
            }
        }
    }

    /**
     * Order matters: the binding must exist before bindViews, and bindViews must run before
     * setupPlayer, whose listener changes playAndPauseButton. The observers are registered before
     * loadInitialData sends its requests.
     */
    override fun onCreate(savedBundle: Bundle?) {
        super.onCreate(savedBundle)
        binding = ActivityTvPlayerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Immersive sticky flags hide the status and navigation bars and let the layout extend
        // beneath them.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val controllerView = binding.playerView.findViewById<View>(R.id.controlView)
        bindViews(controllerView)
        setupPlayer()
        // Read after setupPlayer but before any listener or request uses it. loadInitialData then
        // requests data for this id.
        channelId = intent.getIntExtra("channel_id", 0)
        epgDateAdapter = EpgDateAdapter()
        epgHoursAdapter = EpgHoursAdapter()
        channelsAdapter = ChannelsAdapter().apply {
            // Moves the highlight to the tapped channel, then clears the channel and guide.
            // updatePlayback does nothing until the new channel arrives. The progress chain is
            // removed before loadInitialData, so the observers can start a single new one.
            setOnItemClickListener { item, position ->
                channelsAdapter.getItems()[selectedChannelIndex].setSelected(false)
                channelsAdapter.notifyItemChanged(selectedChannelIndex)
                channelsAdapter.getItems()[position].setSelected(true)
                selectedChannelIndex = position
                channelId = item.channelId
                channelsAdapter.notifyItemChanged(selectedChannelIndex)
                epgData = null
                currentChannel = null
                currentGuide = null
                exoPlayerInstance.G(0)
                progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
                loadInitialData()
            }
        }
        // Picking a date replaces the date list with that date's hours and shows the back button
        // in place of the tabs.
        epgDateAdapter.setOnItemClickListener {
            epgData = it
            binding.tabLayout.visibility = View.GONE
            binding.backToDates.visibility = View.VISIBLE
            epgHoursAdapter.setItems(it.items!!)
            binding.epgList.adapter = epgHoursAdapter
        }
        // Playing a past program switches to timeshift mode from offset 0. It shows again the
        // controls that the missing-guide path may have hidden. It then requests that program's
        // guide by its date and start time, so the bar and texts describe it.
        epgHoursAdapter.setOnItemClickListener {
            live = false
            toLive.isClickable = true
            toLive.setCardBackgroundColor(
                ResourcesCompat.getColor(resources, R.color.to_live_active, resources.newTheme())
            )
            timeBar.makeVisible()
            timeLayout.makeVisible()
            toLive.makeVisible()
            updatePlayback(it.timestamp!!.startAt!!, it.programDuration!!.toLong(), 0L)
            viewModel.loadEpgGuide(channelId, formatDate(it.timestamp!!.startAt!! * 1000), it.startTime!!)
        }

        binding.epgList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.epgList.adapter = epgDateAdapter
        binding.channelsRv.adapter = channelsAdapter
        setupPipListener()

        viewModel.channelData().observe(this) { onChannelLoaded(it) }
        viewModel.favoriteState().observe(this) { onFavoriteChanged(it) }
        viewModel.epgDates().observe(this) { onEpgDatesLoaded(it) }
        viewModel.channels().observe(this) { onChannelsLoaded(it) }
        viewModel.archiveDates().observe(this) { onEpgDateListLoaded(it) }
        viewModel.epgGuide().observe(this) { onEpgGuideLoaded(it) }
        viewModel.loading().observe(this) { onFavoriteBusyChanged(it) }
        viewModel.error().observe(this) { showError(it) }

        loadInitialData()
    }

    /**
     * Wired to viewModel.loading(). The favorite click checks this flag.
     */
    private fun onFavoriteBusyChanged(busy: Boolean) {
        favoriteBusy = busy
    }

    /**
     * Callbacks are removed before setupPlayer, which replaces the handler and runnable, so the
     * old chain can still be reached and stopped. The old player is stopped before the new one is
     * built. channelId and moduleId keep their earlier values here, since neither is reread from
     * the new intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
        exoPlayerInstance.stop()
        exoPlayerInstance.b()
        setupPlayer()
        loadInitialData()
    }

    /**
     * In picture-in-picture mode (Android N and later), playback continues while paused. In every
     * other case the player is paused.
     */
    override fun onPause() {
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            true -> when (isInPictureInPictureMode) {
                true -> Unit
                false -> exoPlayerInstance.pause()
            }

            false -> exoPlayerInstance.pause()
        }
        super.onPause()
    }

    /**
     * Removing the callbacks stops the progress tick from running against a finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayerInstance.stop()
        exoPlayerInstance.b()
        progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
    }

    /**
     * Hides the player controls and the guide panel in the PiP window, and restores the panel when
     * leaving it.
     */
    override fun onPictureInPictureModeChanged(
        isInPipMode: Boolean,
        newConfig: Configuration
    ) {
        super.onPictureInPictureModeChanged(isInPipMode, newConfig)
        binding.playerView.useController = !isInPipMode
        if (isInPipMode) binding.epgLayout.gone() else binding.epgLayout.makeVisible()
    }

    /**
     * Playback resumes on return with the same call that togglePlayback makes when not playing.
     */
    override fun onResume() {
        super.onResume()
        if (!exoPlayerInstance.isPlaying) exoPlayerInstance.g()
    }

    /**
     * Stopping while still in picture-in-picture mode finishes the activity, so playback does not
     * continue after the PiP window is gone.
     */
    override fun onStop() {
        super.onStop()
        when (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            true -> finish()
            false -> Unit
        }
    }
}
