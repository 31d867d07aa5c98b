/*
 * Plays a downloaded HLS video offline with ExoPlayer, taking the media URI from the launching
 * intent and the title data from the stored download request. setupPlayer builds the player on the
 * download manager's data source and resolves the item against its download request. Its listener
 * drives the loading spinner, the play icon, the time bar updater and the gesture controller. The
 * activity is also the gesture callback: swipe taps seek back, playback-start gestures seek
 * forward, and finished gestures toggle the controller. The player is created in onCreate,
 * recreated in onStart or onResume when it is null, and released in onStop or onPause, the pair
 * being chosen by SDK level 23.
 */
package uz.i_tv.player.player.players

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat

import app.ui.binding.OfflinePlayerBinding
import app.ui.binding.ViewerControlsBinding

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Util
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson

import uz.i_tv.core.utils.extensions.gone
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show as visible

import java.util.Locale

import player.gesture.GestureController
import player.gesture.PlayerGestureCallback

import uz.i_tv.core.core.ui.BaseActivity
import uz.i_tv.core.download.DownloadManagerHolder
import uz.i_tv.core.model.download.VideoDownloadData
import uz.i_tv.core.utils.AppUtils.formatDuration
import uz.i_tv.player.R

/**
 * Full-screen offline player that also acts as the PlayerGestureCallback for the GestureController
 * it creates once playback is ready.
 */
class OfflinePlayerActivity : BaseActivity(), PlayerGestureCallback {

    /**
     * Root layout binding, assigned in onCreate before any other member touches views.
     */
    private lateinit var binding: OfflinePlayerBinding
    /**
     * Bound to the control view with id controlViewOffline inside the root layout, so its buttons
     * live in the player's controller rather than in the root layout directly.
     */
    private lateinit var controllerBinding: ViewerControlsBinding

    /**
     * Null whenever the player has been released; every lifecycle path checks this before calling
     * setupPlayer again, so only one player exists at a time.
     */
    private var exoPlayer: ExoPlayer? = null

    /**
     * True while the controls are locked; lockControls flips it and isLocked reports it to the
     * gesture callback.
     */
    private var controlsLocked = false

    /**
     * Built once per activity from the intent extra and marked as HLS; its URI is the key used to
     * look up the matching download request.
     */
    private val mediaItem by lazy {
        MediaItem.Builder()
            .setUri(intent.getStringExtra("bundle_bytes_downloaded"))
            .setMimeType("application/x-mpegURL")
            .build()
    }

    /**
     * Main-thread handler and self-rescheduling runnable, created by initProgressUpdater at the
     * end of setupPlayer; releasePlayer needs them, so setupPlayer must have run first.
     */
    private lateinit var progressUpdateHandler: Handler
    private lateinit var progressUpdateRunnable: Runnable

    /**
     * Replaced by a new GestureController each time the player reaches STATE_READY.
     */
    private lateinit var gestureListener: GestureController

    /**
     * Portrait requests sensor landscape, and landscape returns to unspecified, so repeated taps
     * alternate between forced landscape and the system default; any other orientation value
     * leaves the request unchanged.
     */
    private fun toggleScreenOrientation() {
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    /**
     * A swipe tap from the gesture controller seeks back and plays the rewind overlay.
     */
    override fun onSwipeTap() {
        showRewindOverlay()
    }

    override val isLocked: Boolean get() = controlsLocked

    /**
     * Despite the callee's name, this seeks forward and shows the fast-forward animation.
     */
    override fun onPlaybackStart() {
        showControls()
    }

    private fun showControls() {
        exoPlayer?.seekForward()
        binding.fastForward.start()
        binding.fastForward.visibility = View.VISIBLE
        // The overlay is hidden 1500 ms later on the current thread's looper; each call posts its
        // own hide, so overlapping taps each schedule one.
        Handler(Looper.myLooper()!!).postDelayed({ hideControls() }, 1500)
    }

    private fun hideControls() {
        binding.fastForward.visibility = View.INVISIBLE
        binding.fastForward.stop()
    }

    /**
     * Reads the download request for the intent URI, fills the title labels from the JSON stored
     * as the request id, then builds and prepares the player. The listener, the view attachment
     * and the progress updater all hang off this one call.
     */
    private fun setupPlayer() {
        val tracker = DownloadManagerHolder.getTracker(this)
        val request: DownloadRequest? = tracker.getRequest(mediaItem.localConfiguration?.uri)
        // The request id is parsed as VideoDownloadData JSON, so the metadata is only as complete
        // as what was serialized when the download was queued.
        val fileMetaData: VideoDownloadData? = Gson().fromJson(request?.id, VideoDownloadData::class.java)

        controllerBinding.backAndTitle.text = fileMetaData?.itemData?.movieTitle
        // Label choice: a non-empty episode title gives season, number and title; otherwise a
        // non-zero episode number gives season and number; otherwise the label is removed. For
        // example, season 2, number 5 and an empty title give the season-episode string with "2"
        // and "5".
        if (!fileMetaData?.itemData?.episodeTitle.isNullOrEmpty()) {
            controllerBinding.episodeTitle.visible()
            controllerBinding.episodeTitle.text = getString(
                R.string.label_season_episode_title,
                fileMetaData?.itemData?.episodeSeason.toString(),
                fileMetaData?.itemData?.episodeNumber.toString(),
                fileMetaData?.itemData?.episodeTitle
            )
        } else if (fileMetaData?.itemData?.episodeNumber != null && fileMetaData?.itemData?.episodeNumber != 0) {
            controllerBinding.episodeTitle.visible()
            controllerBinding.episodeTitle.text = getString(
                R.string.label_season_episode,
                fileMetaData?.itemData?.episodeSeason.toString(),
                fileMetaData?.itemData?.episodeNumber.toString()
            )
        } else {
            controllerBinding.episodeTitle.gone()
        }

        // The media source factory reads through the download manager's data source factory, so
        // segments come from the local download cache.
        exoPlayer = ExoPlayer.Builder(this)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(
                    DownloadManagerHolder.getDataSourceFactory(this@OfflinePlayerActivity)
                )
            ).build().apply {
                // playWhenReady is set before prepare so playback starts as soon as the player is
                // ready; passing false to setMediaItem keeps the position set by seekTo(0, 0)
                // instead of resetting it.
                playWhenReady = true
                seekTo(0, 0)
                // The item is rewritten from the download request, when one exists, before it
                // reaches the player.
                setMediaItem(applyDownloadRequest(mediaItem, request), false)
                prepare()
                addListener(object : Player.Listener {
                    override fun onIsPlayingChanged(isPlaying: Boolean) {
                        super.onIsPlayingChanged(isPlaying)
                        // Keeps the screen on only while frames are actually playing and swaps the
                        // play/pause icon to match.
                        if (isPlaying) {
                            binding.playerView.keepScreenOn = true
                            controllerBinding.playAndPause.setImageResource(R.drawable.ic_pause_player)
                        } else {
                            binding.playerView.keepScreenOn = false
                            controllerBinding.playAndPause.setImageResource(R.drawable.ic_play_player)
                        }
                    }

                    override fun onPlaybackStateChanged(playbackState: Int) {
                        super.onPlaybackStateChanged(playbackState)
                        // The spinner is shown only in STATE_BUFFERING and hidden for every other
                        // state, including idle and ended.
                        if (playbackState == Player.STATE_BUFFERING) {
                            binding.loading.visible()
                        } else {
                            binding.loading.gone()
                        }
                        when (playbackState) {
                            Player.STATE_READY -> {
                                controllerBinding.duration.text =
                                    (exoPlayer?.duration ?: 0L).formatDuration()
                                // ExoPlayer reports C.TIME_UNSET, which is negative, while the
                                // duration is unknown, so the time bar and the once-a-second
                                // updater start only for a positive duration.
                                if ((exoPlayer?.duration ?: 1L) > 0L) {
                                    controllerBinding.timeBar.setDuration(exoPlayer?.duration ?: 0L)
                                    progressUpdateHandler.post(progressUpdateRunnable)
                                }
                                // The activity is passed twice, once as context and once as the
                                // gesture callback; the new controller then becomes the player
                                // view's touch listener.
                                gestureListener = GestureController(
                                    exoPlayer!!,
                                    this@OfflinePlayerActivity,
                                    this@OfflinePlayerActivity
                                )
                                binding.playerView.setOnTouchListener(gestureListener)
                            }
                            // Reaching the end of the video closes the activity.
                            Player.STATE_ENDED -> finish()
                        }
                    }

                    // A playback error shows its message as a toast and then leaves the screen
                    // through the back action.
                    override fun onPlayerError(error: PlaybackException) {
                        showToast(error.localizedMessage!!)
                        onBackPressed()
                        super.onPlayerError(error)
                    }
                })
            }
        binding.playerView.player = exoPlayer
        initProgressUpdater()
    }

    /**
     * Sets controlsLocked to the opposite of the argument, so passing the current value flips it.
     * When locked, eleven controls become invisible, but the lock button stays visible so it can
     * unlock them again.
     */
    private fun lockControls(isLock: Boolean) {
        controlsLocked = !isLock
        val visibility = if (controlsLocked) View.INVISIBLE else View.VISIBLE
        controllerBinding.lock.setImageResource(if (controlsLocked) R.drawable.ic_lock_player else R.drawable.ic_unlock_player)
        controllerBinding.playAndPause.visibility = visibility
        controllerBinding.backAndTitle.visibility = visibility
        controllerBinding.episodeTitle.visibility = visibility
        controllerBinding.screenMode.visibility = visibility
        controllerBinding.timerLayout.visibility = visibility
        controllerBinding.timeBar.visibility = visibility
        controllerBinding.playbackControlPanel.visibility = visibility
        controllerBinding.rotation.visibility = visibility
        controllerBinding.audioAndSubtitles.visibility = visibility
        controllerBinding.playbackSpeed.visibility = visibility
        controllerBinding.back.visibility = visibility
    }

    /**
     * With no request, the item is returned as built. Otherwise the media id, URI, cache key, MIME
     * type and stream keys come from the request, so the player reads the downloaded renditions
     * under the key they were cached with.
     */
    private fun applyDownloadRequest(item: MediaItem, request: DownloadRequest?): MediaItem {
        if (request == null) return item
        val builder = item.buildUpon()
            .setMediaId(request.id)
            .setUri(request.uri)
            .setCustomCacheKey(request.customCacheKey)
            .setMimeType(request.mimeType)
            .setStreamKeys(request.streamKeys)
        // Only an item that already carries a DRM configuration gets the request's offline key set
        // id attached.
        item.localConfiguration!!.drmConfiguration?.let {
            builder.setDrmConfiguration(it.buildUpon().setKeySetId(request.keySetId).build())
        }
        return builder.build()
    }

    /**
     * Lists every audio track as a numbered entry of display language and label, preselects the
     * entry whose language matches the playing audio, and applies the choice as a preferred audio
     * language.
     */
    private fun showAudioTrackDialog() {
        val audioTrack = mutableListOf<String>()
        val audioTitle = mutableListOf<String>()
        val audioTrackTitle = mutableListOf<Format>()
        (exoPlayer?.currentTracks?.groups ?: emptyList()).forEach { group ->
            if (group.type == C.TRACK_TYPE_AUDIO) {
                val trackGroup = group.mediaTrackGroup
                for (i in 0 until trackGroup.length) {
                    // audioTrack keeps the raw language codes in the same order as the titles, so
                    // a dialog index maps back to the code to prefer.
                    audioTrack.add("${trackGroup.getFormat(i).language}")
                    audioTitle.add(
                        "${audioTitle.size + 1}. ${
                            Locale("${trackGroup.getFormat(i).language}").displayLanguage
                        } (${trackGroup.getFormat(i).label})"
                    )
                    audioTrackTitle.add(trackGroup.getFormat(i))
                }
            }
        }
        // With zero or one entry, a default entry is appended and index 0 is preselected; with
        // more, nothing is preselected until the language match below.
        var selectedIndex: Int = when (audioTitle.size) {
            in 0..1 -> {
                audioTitle.reverse()
                audioTitle.add(this.getString(R.string.default_player))
                0
            }
            else -> -1
        }
        // The last format whose language equals the current audio language wins. For example, with
        // tracks en and ru while ru plays, the selection becomes 1.
        if (audioTrackTitle.size > 0) {
            audioTrackTitle.forEach {
                if (it.language == exoPlayer?.audioFormat?.language) {
                    selectedIndex = audioTrackTitle.indexOf(it)
                }
            }
        } else {
            selectedIndex = 0
        }
        MaterialAlertDialogBuilder(this, R.style.TestDialog)
            .setTitle(getString(R.string.choose_audio))
            .setBackground(
                ContextCompat.getDrawable(this, R.drawable.bg_view_new_gray)
            )
            .setSingleChoiceItems(
                audioTitle.toTypedArray(),
                selectedIndex
            ) { di, i ->
                val trackSelector = exoPlayer?.trackSelector
                if (trackSelector != null) {
                    // Keep the current video size and bitrate while switching the audio language
                    trackSelector.setParameters(
                        DefaultTrackSelector(this).buildUponParameters()
                            .setMinVideoSize(exoPlayer?.videoFormat?.width ?: 0, exoPlayer?.videoFormat?.height ?: 0)
                            .setMinVideoBitrate(exoPlayer?.videoFormat?.bitrate ?: 0)
                            .setPreferredAudioLanguage(audioTrack.getOrNull(i))
                            .build()
                    )
                }
                di.dismiss()
            }
            .show().window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Cycles FIT to FILL to ZOOM to FIXED_HEIGHT to FIXED_WIDTH; FIXED_WIDTH and any other mode
     * fall to the else branch and return to FIT.
     */
    private fun toggleResizeMode() {
        binding.playerView.resizeMode = when (binding.playerView.resizeMode) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

    /**
     * Offers four fixed speeds and checks the one equal to the current speed. For example, 1.0
     * checks index 1, while a speed such as 1.25 checks nothing (index -1).
     */
    private fun showSpeedDialog() {
        val speed = exoPlayer?.playbackParameters?.speed
        val speedTitle = mutableListOf<String>()
        val speedParam = mutableListOf<Float>()
        var checkedItem = -1
        speedTitle.add("0.5x")
        speedParam.add(0.5f)
        speedTitle.add("1.0x")
        speedParam.add(1f)
        speedTitle.add("1.5x")
        speedParam.add(1.5f)
        speedTitle.add("2.0x")
        speedParam.add(2f)
        // The float comparison is exact, so only a speed set from this same list is marked as
        // checked.
        speedParam.forEach {
            if (it == speed) {
                checkedItem = speedParam.indexOf(it)
            }
        }
        MaterialAlertDialogBuilder(this, R.style.TestDialog)
            .setTitle(getString(R.string.choose_playback_speed))
            .setBackground(
                ContextCompat.getDrawable(this, R.drawable.bg_view_new_gray)
            )
            .setSingleChoiceItems(speedTitle.toTypedArray(), checkedItem) { di, which ->
                exoPlayer?.setPlaybackSpeed(speedParam[which])
                di.dismiss()
            }
            .show().window?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Updates stop before the player is released, so the runnable never reads a player that is
     * being torn down.
     */
    private fun releasePlayer() {
        progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
        exoPlayer?.release()
        exoPlayer = null
    }

    /**
     * Toggles the controller after a gesture; when hiding it, the immersive flags are also
     * re-applied, since showing the controller can bring the system bars back.
     */
    override fun onGestureFinished() {
        if (binding.playerView.isControllerVisible()) {
            binding.playerView.hideController()
            hideSystemUi()
        } else {
            binding.playerView.showController()
        }
    }

    /**
     * Sticky immersive full screen: status and navigation bars are hidden, and the layout is laid
     * out as if they were absent so the video does not shift when they reappear.
     */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }

    /**
     * Writes to the TRACKS log tag, for each renderer, its type, its track groups as JSON, each
     * track's name and handled status, the disabled flag and any selection override.
     */
    private fun dumpTrackInfo() {
        // Nothing is logged if the selector has not mapped any tracks yet.
        val mappedTrackInfo =
            (exoPlayer?.trackSelector as DefaultTrackSelector).currentMappedTrackInfo ?: return
        val trackSelectionParams = (exoPlayer?.trackSelector as DefaultTrackSelector).parameters
        for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
            val trackType = mappedTrackInfo.getRendererType(rendererIndex)
            val trackGroupArray = mappedTrackInfo.getTrackGroups(rendererIndex)
            val isRendererDisabled = trackSelectionParams.getRendererDisabled(rendererIndex)
            val selectionOverride = trackSelectionParams.getSelectionOverride(rendererIndex, trackGroupArray)
            Log.d(
                "TRACKS",
                "------------------------------------------------------Track item $rendererIndex------------------------------------------------------"
            )
            Log.d("TRACKS", "track type: $trackType")
            Log.d("TRACKS", "track group array: ${Gson().toJson(trackGroupArray)}")
            for (groupIndex in 0 until trackGroupArray.length) {
                for (trackIndex in 0 until trackGroupArray.get(groupIndex).length) {
                    Log.d(
                        "TRACKS",
                        "track item $groupIndex: trackName: ${
                            DefaultTrackNameProvider(resources).getTrackName(
                                trackGroupArray.get(groupIndex).getFormat(
                                    trackIndex
                                )
                            )
                        }, isTrackSupported: ${
                            mappedTrackInfo.getTrackSupport(
                                rendererIndex,
                                groupIndex,
                                trackIndex
                            ) == C.FORMAT_HANDLED
                        }"
                    )
                }
            }
            Log.d("TRACKS", "isRendererDisabled: $isRendererDisabled")
            Log.d("TRACKS", "selectionOverride: ${Gson().toJson(selectionOverride)}")
        }
    }

    /**
     * Seeks back and plays the rewind animation, then hides it after 1500 ms, mirroring the
     * fast-forward overlay.
     */
    private fun showRewindOverlay() {
        exoPlayer?.seekBack()
        binding.rewind.start()
        binding.rewind.visible()
        Handler(Looper.myLooper()!!).postDelayed({ hideRewindOverlay() }, 1500)
    }

    private fun hideRewindOverlay() {
        binding.rewind.hide()
        binding.rewind.stop()
    }

    /**
     * On SDK 23 and below the player is released in onPause, pairing with creation in onResume.
     */
    override fun onPause() {
        super.onPause()
        if (Util.SDK_INT <= 23) {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    /**
     * The null check avoids building a second player when onResume follows onCreate, which has
     * already called setupPlayer.
     */
    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= 23) {
            if (exoPlayer == null) setupPlayer()
            binding.playerView.onResume()
        }
    }

    /**
     * On SDK above 23 the player lives from onStart to onStop, so it keeps playing while the
     * activity is visible but not focused.
     */
    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > 23) {
            if (exoPlayer == null) setupPlayer()
            binding.playerView.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > 23) {
            binding.playerView.onPause()
            releasePlayer()
        }
    }

    /**
     * The control binding must exist before setupPlayer writes titles into it, and the player must
     * exist before the listeners reference it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OfflinePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        controllerBinding = ViewerControlsBinding.bind(findViewById(R.id.controlViewOffline))
        hideSystemUi()
        setupPlayer()
        setupListeners()
    }

    /**
     * The audio and speed buttons act only in STATE_READY, since tracks and playback parameters
     * are only meaningful once the player is prepared.
     */
    private fun setupListeners() {
        controllerBinding.backAndTitle.setOnClickListener { onBackPressed() }
        controllerBinding.lock.setOnClickListener {
            // The lock button logs the track info on every tap, then toggles the lock through the
            // current value.
            dumpTrackInfo()
            lockControls(controlsLocked)
        }
        controllerBinding.screenMode.setOnClickListener { toggleResizeMode() }
        controllerBinding.audioAndSubtitles.setOnClickListener { if (exoPlayer?.playbackState == Player.STATE_READY) showAudioTrackDialog() }
        controllerBinding.playbackSpeed.setOnClickListener { if (exoPlayer?.playbackState == Player.STATE_READY) showSpeedDialog() }
        controllerBinding.rotation.setOnClickListener { toggleScreenOrientation() }
        controllerBinding.playAndPause.setOnClickListener {
            if (exoPlayer?.isPlaying == true) {
                exoPlayer?.pause()
            } else {
                exoPlayer?.play()
            }
        }
        controllerBinding.back.setOnClickListener { finish() }
        // Whenever the controller stops being visible, the sound/brightness icon and the progress
        // bar are removed with it.
        binding.playerView.setControllerVisibilityListener { visibility ->
            if (visibility != View.VISIBLE) {
                binding.soundBrightnessImage.gone()
                binding.progressBar.gone()
            }
        }
        // Dragging only updates the position label; the player seeks once, when the scrub stops.
        controllerBinding.timeBar.addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                exoPlayer?.seekTo(position)
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                controllerBinding.position.text =
                    position.formatDuration()
            }

            override fun onScrubStart(timeBar: TimeBar, position: Long) {}
        })
    }

    // Refreshes the time bar and position label once a second while the player lives
    private fun initProgressUpdater() {
        // Bound to the main looper so the runnable can update views no matter which thread creates
        // the handler.
        progressUpdateHandler = Handler(Looper.getMainLooper())
        progressUpdateRunnable = Runnable {
            controllerBinding.timeBar.setPosition(exoPlayer?.currentPosition ?: 0L)
            controllerBinding.timeBar.setBufferedPosition(exoPlayer?.bufferedPosition ?: 0L)
            controllerBinding.position.text = (exoPlayer?.currentPosition ?: 0L).formatDuration()
            // The runnable reschedules itself every 1000 ms, so it keeps running until the player is released.
            progressUpdateHandler.postDelayed(progressUpdateRunnable, 1000)
        }
    }
}
