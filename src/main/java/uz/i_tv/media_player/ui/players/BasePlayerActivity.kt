/*
 * Provides the shared full-screen video screen that concrete player activities extend by supplying
 * onNext and onPrevious. onCreate inflates the layout, hides the system bars, builds the ExoPlayer
 * with buffer sizes and a DASH or HLS source factory taken from the injected store, then binds the
 * controller views and wires their listeners. playMediaItem, setTitle and showContinueButton touch
 * views bound in that step, so they must be called only after onCreate. A main-thread Handler loop
 * refreshes the time bar once a second after a positive duration is given. Lifecycle callbacks
 * save the position, rebuild the player on a new intent, and release the player, session and
 * pending callbacks on destroy.
 */
package uz.i_tv.media_player.ui.players

import android.annotation.TargetApi
import android.app.PictureInPictureParams
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DefaultDataSource

import c1.a_2

import controls.ErrorPresenter
import controls.PlayerControlCallbacks
import controls.PlayerGestureListener

import databinding.PlayerBinding

import java.util.Formatter
import java.util.Locale

import m9.m_2

import org.koin.android.ext.android.inject

import resources.PlayerDrawables
import resources.PlayerViewIds

import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.media_player.ui.others.SeekSecondsView
import uz.i_tv.media_player.ui.settings.PlayerSettingsDialog

import v7.e_2

abstract class BasePlayerActivity : AppCompatActivity(), PlayerControlCallbacks {
    lateinit var binding: PlayerBinding
    lateinit var exoPlayerInstance: ExoPlayer
    private var controlView: View? = null
    private var playerMediaSession: MediaSessionCompat? = null
    /**
     * Read on first access from the launching intent's extras and then cached. If the intent has
     * no extras, the !! throws. If the key is missing, Bundle.getInt yields 0.
     */
    protected val movieId: Int by lazy {
        intent.extras!!.getInt("movie_id")
    }
    protected val fileId: Int by lazy {
        intent.extras!!.getInt("file_id")
    }

    private lateinit var playAndPauseButton: ImageView
    private lateinit var prevButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var fastForwardButton: SeekSecondsView
    private lateinit var rewindButton: SeekSecondsView
    private lateinit var backAndTitle: TextView
    private lateinit var lockButton: ImageView
    private lateinit var settingsButton: ImageView
    private lateinit var pipButton: ImageView
    private lateinit var screenModeChange: ImageView
    private lateinit var currentTime: TextView
    private lateinit var totalTime: TextView
    private lateinit var timeLayout: LinearLayout
    private lateinit var timeBar: DefaultTimeBar

    lateinit var playbackControlPanel: LinearLayout
    lateinit var soundBrightnessProgressBar: ProgressBar
    lateinit var soundBrightnessImageView: ImageView
    private lateinit var continueLastPosition: CardView
    private lateinit var changeRotation: ImageView

    /**
     * True while the controls are hidden by the lock button. It changes only in updateLockState
     * and is reported through isLocked.
     */
    private var locked = false
    /**
     * When true, the ENDED state does not close the activity, and prev/next and serialsLayout
     * follow the lock state and the controller's visibility.
     */
    private var seriesMode = false
    private var startPosition = 0
    private var startOffset = 0L
    /**
     * Updated by every scrub callback on the time bar.
     */
    private var lastPosition = 0L
    /**
     * Written in onPause and onStop from the player's current position.
     */
    private var savedPosition = 0L
    /**
     * Defaults returned by isForceDash and isForceHls, which initPlayer reads when choosing the
     * media source factory.
     */
    private var forceDash = false
    private var forceHls = false


    private lateinit var progressUpdateHandler: Handler
    private lateinit var progressUpdateRunnable: Runnable
    private lateinit var gestureListener: PlayerGestureListener
    private var continueButtonVisibilityHandler: Handler? = null
    private lateinit var continueButtonVisibilityRunnable: Runnable


    /**
     * Mirrors whether the controller is showing. Both the visibility listener and onToggleControls
     * update it, so taps alternate correctly.
     */
    private var controlsVisible = true


    private var playWhenReady = true
    /**
     * Injected through Koin. It supplies the buffer duration and stream format to initPlayer, and
     * its brightness is reset to 1 in onDestroy.
     */
    private val soundBrightnessController: AppTypeStore by inject()


    /**
     * Lazy, so one instance is used both when it is handed over in onPictureInPictureModeChanged
     * and in onDestroy. It finishes this activity only for an intent whose action is FINISH_PIP
     * and ignores a null intent.
     */
    private val pipReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                intent?.let {
                    if (it.action == "FINISH_PIP") {
                        this@BasePlayerActivity.finish()
                        a_2.b(this@BasePlayerActivity).e(this)
                    }
                }
            }
        }
    }

    /**
     * Shows the forward overlay with its animation and hides it again after 1500 ms.
     * Looper.myLooper()!! requires the caller to run on a looper thread, such as the main thread.
     */
    private fun showFastForward() {
        exoPlayerInstance.k0()
        fastForwardButton.startSeekAnimation()
        fastForwardButton.visibility = View.VISIBLE
        Handler(Looper.myLooper()!!).postDelayed({
            fastForwardButton.visibility = View.INVISIBLE
            fastForwardButton.stopSeekAnimation()
        }, 1500)

    }

    /**
     * Mirror of showFastForward for the rewind overlay, with the same 1500 ms hide delay.
     */
    private fun showRewind() {
        exoPlayerInstance.m0()
        rewindButton.startSeekAnimation()
        rewindButton.visibility = View.VISIBLE
        Handler(Looper.myLooper()!!).postDelayed({
            rewindButton.visibility = View.INVISIBLE
            rewindButton.stopSeekAnimation()
        }, 1500)
    }

    /**
     * Runs only on API 26+ with the picture-in-picture feature; otherwise the PiP button is
     * hidden. It must run after bindControlView, because pipButton is a lateinit field set there.
     */
    private fun setupPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            )
        ) {
            binding.playerView.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (left != oldLeft || right != oldRight || top != oldTop || bottom != oldBottom) {
                    val rect = Rect()
                    binding.playerView.getGlobalVisibleRect(rect)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(
                            PackageManager.FEATURE_PICTURE_IN_PICTURE
                        )
                    ) {
                        val params = PictureInPictureParams.Builder()
                            .setSourceRectHint(rect)
                            .build()
                        setPictureInPictureParams(params)
                    } else {
                        pipButton.hide()
                    }
                }
            }
        } else {
            pipButton.hide()
        }
    }

    /**
     * Creates the refresh loop but does not start it. playMediaItem posts it, and onNewIntent and
     * onDestroy remove it.
     */
    private fun initProgressUpdater() {
        progressUpdateHandler = Handler(Looper.getMainLooper())
        progressUpdateRunnable = Runnable {
            timeBar.setPosition(exoPlayerInstance.currentPosition)
            timeBar.setBufferedPosition(exoPlayerInstance.Q())
            currentTime.text = formatTime(exoPlayerInstance.currentPosition)

            // Re-posting from inside the runnable keeps the loop running every 1000 ms until
            // removeCallbacks is called.
            progressUpdateHandler.postDelayed(progressUpdateRunnable, 1000)
        }
    }

    /**
     * Used only by enterPictureInPicture. The empty list gives the PiP window no custom actions.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun buildPipParams(): PictureInPictureParams {
        return PictureInPictureParams.Builder()
            .setActions(emptyList())
            .build()
    }

    /**
     * Caches every control from the controller layout into the lateinit fields. Every later method
     * that reads those fields assumes this has run, and setupListeners at the end depends on it
     * too.
     */
    private fun bindControlView(view: View) {
        controlView = view

        binding.playerView.D()
        playAndPauseButton = view.findViewById(PlayerViewIds.playAndPause)
        prevButton = view.findViewById(PlayerViewIds.prev)
        nextButton = view.findViewById(PlayerViewIds.next)
        fastForwardButton = view.findViewById(PlayerViewIds.fastForward)
        rewindButton = view.findViewById(PlayerViewIds.rewind)
        backAndTitle = view.findViewById(PlayerViewIds.backAndTitle)
        lockButton = view.findViewById(PlayerViewIds.lock)
        settingsButton = view.findViewById(PlayerViewIds.settings)
        pipButton = view.findViewById(PlayerViewIds.pip)
        screenModeChange = view.findViewById(PlayerViewIds.screenMode)
        currentTime = view.findViewById(PlayerViewIds.position)
        totalTime = view.findViewById(PlayerViewIds.duration)
        timeBar = view.findViewById(PlayerViewIds.timeBar)
        timeLayout = view.findViewById(PlayerViewIds.timerLayout)
        playbackControlPanel = view.findViewById(PlayerViewIds.playbackControlPanel)
        continueLastPosition = view.findViewById(PlayerViewIds.continueWithLastPosition)
        changeRotation = view.findViewById(PlayerViewIds.rotation)
        soundBrightnessProgressBar = view.findViewById(PlayerViewIds.progressBar)
        soundBrightnessImageView = view.findViewById(PlayerViewIds.sound_brightness_img)
        setupListeners()
    }

    /**
     * Builds a new player on every call, from onCreate and from onNewIntent. The second
     * setLoadControl replaces the first. Minimum and maximum buffer both equal the stored
     * getBufferDuration, with 2500 ms needed to start playback and 5000 ms after a rebuffer. The
     * DASH factory is chosen only when neither force flag is set and the stored format is not
     * "hls"; every other case gets the HLS factory.
     */
    private fun initPlayer() {
        exoPlayerInstance =
            ExoPlayer.Builder(this).setAudioAttributes(e_2.d_2().f(1).c(3).a(), true)
                .setLoadControl(DefaultLoadControl()).B(10000L).A(10000L)
                .C(k9.l_2(this, k9.a_2.b_2()))
                .setLoadControl(
                    DefaultLoadControl.Builder().setBufferDurationsMs(
                        soundBrightnessController.getBufferDuration(),
                        soundBrightnessController.getBufferDuration(), 2500,
                        5000
                    ).setAllocator(m_2(true, 32 * 1024)).setTargetBufferBytes(-1).a()
                )
                .setMediaSourceFactory(
                    if (!isForceDash() && !isForceHls() && soundBrightnessController.getStreamFormat() != "hls") DashMediaSource.Factory(
                        DefaultDataSource.Factory(this)
                    ) else HlsMediaSource.Factory(DefaultDataSource.Factory(this))
                ).k()


        // Must follow the build, because the session connector is handed exoPlayerInstance.
        initMediaSession()

        exoPlayerInstance.L(true)

        exoPlayerInstance.P(object : Player.Listener {
            override fun N0(playbackState: Int) {
                super.N0(playbackState)
                // READY fills the total-duration label. ENDED closes the activity unless
                // seriesMode is on.
                if (playbackState == Player.STATE_READY) {
                    totalTime.text = formatTime(exoPlayerInstance.duration)
                } else if (playbackState == Player.STATE_ENDED && !seriesMode) {
                    finish()
                }
            }

            override fun x2(isPlaying: Boolean) {
                super.x2(isPlaying)
                // The screen is kept awake only while the flag is true, and the button icon is
                // swapped to match.
                if (isPlaying) {
                    binding.playerView.setKeepScreenOn(true)
                    playAndPauseButton.setImageResource(PlayerDrawables.pause)
                } else {
                    binding.playerView.setKeepScreenOn(false)
                    playAndPauseButton.setImageResource(PlayerDrawables.play)
                }
            }

            // Shows the error text and then leaves through onBackPressed.
            override fun z0(error: PlaybackException) {
                ErrorPresenter.present(this@BasePlayerActivity, error.localizedMessage!!)
                onBackPressed()
                super.z0(error)
            }
        })

        binding.playerView.player = exoPlayerInstance
        // Replaces the handler and runnable. onNewIntent removes the old runnable before this
        // runs, so the previous loop does not keep reading the released player.
        initProgressUpdater()
    }

    /** Shows or hides the controls; the lock button itself stays visible. */
    private fun updateLockState(isLocked: Boolean) {
        // Callers pass the current flag, so this assignment inverts it: false locks and true
        // unlocks.
        locked = !isLocked

        val visibility = if (locked) View.INVISIBLE else View.VISIBLE

        lockButton.setImageResource(if (locked) PlayerDrawables.locked else PlayerDrawables.unlocked)


        // Prev/next and the series list change only in series mode; otherwise they are left as
        // they are.
        if (seriesMode) {
            prevButton.visibility = visibility
            nextButton.visibility = visibility
            binding.serialsLayout.visibility = visibility
        }

        playAndPauseButton.visibility = visibility
        backAndTitle.visibility = visibility
        settingsButton.visibility = visibility
        screenModeChange.visibility = visibility
        timeLayout.visibility = visibility
        timeBar.visibility = visibility
        pipButton.visibility = visibility
        changeRotation.visibility = visibility

    }


    /**
     * Creates a MediaSessionCompat with a fixed tag, wraps it in a connector, and gives that
     * connector a media-button handler. The session is kept in playerMediaSession so onNewIntent
     * and onDestroy can release it.
     */
    private fun initMediaSession() {
        val mediaSession =
            MediaSessionCompat(this, "Vion")
        playerMediaSession = mediaSession
        val mediaSessionConnector = z7.a_2(mediaSession)
        mediaSessionConnector.I(object : z7.a_2.g_2 {
            override fun a(player: Player, mediaButtonEvent: Intent): Boolean {
                val keyEvent = mediaButtonEvent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT)
                // An intent without a key event returns false.
                keyEvent ?: return false

                // Only key-up acts, so one press toggles once rather than once on down and again
                // on up.
                if (keyEvent.action == KeyEvent.ACTION_UP) {
                    when (keyEvent.keyCode) {
                        KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                            exoPlayerInstance.pause()
                        }

                        KeyEvent.KEYCODE_MEDIA_PLAY -> {
                            exoPlayerInstance.g()
                        }

                        KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                            if (exoPlayerInstance.isPlaying) exoPlayerInstance.pause()
                            else exoPlayerInstance.g()
                        }
                    }
                }
                // Returns true for every key event, including ACTION_DOWN and key codes not listed
                // above.
                return true
            }
        })
        mediaSessionConnector.J(exoPlayerInstance)
    }

    /**
     * Truncates to whole seconds and never wraps hours. For example, 3,725,400 ms becomes 3725 s,
     * which is 01:02:05, and 90,000,000 ms becomes 25:00:00. Negative input gives negative fields
     * rather than an error.
     */
    private fun formatTime(milliseconds: Long): String {
        val formatBuilder = StringBuilder()
        val formatter = Formatter(formatBuilder, Locale.getDefault())

        val totalSeconds = milliseconds / 1000
        val seconds = totalSeconds % 60
        val minutes = (totalSeconds / 60) % 60
        val hours = totalSeconds / 3600


        return formatter.format("%02d:%02d:%02d", hours, minutes, seconds).toString()
    }

    /**
     * Gives the dialog the fileId and the live player. On dismiss it re-applies the immersive
     * flags.
     */
    private fun showSettings() {
        val settingsDialog = PlayerSettingsDialog()
        settingsDialog.setDismissListener {
            hideSystemUi()
        }

        val bundle = Bundle()
        bundle.putInt("file_id", fileId)
        settingsDialog.arguments = bundle

        settingsDialog.setPlayerInstance(exoPlayerInstance)

        settingsDialog.show(supportFragmentManager, "SettingsDialog")
    }

    /**
     * Does nothing below API 26 or without the picture-in-picture feature.
     */
    private fun enterPictureInPicture() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && packageManager.hasSystemFeature(
                PackageManager.FEATURE_PICTURE_IN_PICTURE
            )
        ) {
            enterPictureInPictureMode(buildPipParams())
        }
    }

    /**
     * Lock clicks pass the current flag to updateLockState, which inverts it.
     */
    private fun setupListeners() {
        prevButton.setOnClickListener { onPrevious() }
        nextButton.setOnClickListener { onNext() }
        backAndTitle.setOnClickListener { onBackPressed() }
        lockButton.setOnClickListener { updateLockState(locked) }
        settingsButton.setOnClickListener { showSettings() }
        pipButton.setOnClickListener { enterPictureInPicture() }
        screenModeChange.setOnClickListener { toggleResizeMode() }
        changeRotation.setOnClickListener { toggleOrientation() }

        playAndPauseButton.setOnClickListener {
            if (exoPlayerInstance.isPlaying) {
                exoPlayerInstance.pause()
            } else {
                exoPlayerInstance.g()
            }
        }

        binding.playerView.setControllerVisibilityListener { visibility: Int ->
            if (visibility != View.VISIBLE) {
                soundBrightnessImageView.hide()
                soundBrightnessProgressBar.hide()
                controlsVisible = false
            } else {
                controlsVisible = true
            }
        }
        // Every callback records lastPosition and the label follows the drag. The seek happens
        // only in onScrubStop, whatever the canceled flag says.
        timeBar.b(object : TimeBar.OnScrubListener {
            override fun a(timeBar: TimeBar, position: Long) {
                lastPosition = position
                currentTime.text = formatTime(position)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                lastPosition = position
                seekTo(position)
            }

            override fun d(timeBar: TimeBar, position: Long) {
                lastPosition = position
            }
        })


        // When the controller hides, the sound/brightness indicators hide as well. controlsVisible
        // follows visibility, and in series mode serialsLayout is shown or hidden with the
        // controller.
        binding.playerView.setControllerVisibilityListener { visibility: Int ->
            if (visibility != View.VISIBLE) {
                soundBrightnessImageView.hide()
                soundBrightnessProgressBar.hide()
            }
            controlsVisible = visibility == View.VISIBLE
            if (seriesMode) {
                if (visibility == View.VISIBLE) {
                    binding.serialsLayout.show()
                    controlsVisible = true
                } else {
                    binding.serialsLayout.hide()
                    controlsVisible = false
                }
            }
        }

        // Touches on the player view go to a PlayerGestureListener built with this activity.
        gestureListener = PlayerGestureListener(this, this)
        binding.playerView.setOnTouchListener(gestureListener)
    }


    /**
     * Sticky immersive mode keeps the bars hidden except for brief reveals after an edge swipe.
     * The layout flags let the video draw under them.
     */
    private fun hideSystemUi() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    /**
     * Public so subclasses can seek; it is also called when scrubbing stops.
     */
    fun seekTo(position: Long) {
        exoPlayerInstance.k(position)
    }

    fun setTitle(title: String) {
        backAndTitle.text = title
    }

    /**
     * A duration of 0 or less leaves the time bar's duration unset and does not start the refresh
     * loop.
     */
    fun playMediaItem(mediaItem: MediaItem, duration: Long) {
        if (duration > 0L) {
            timeBar.setDuration(duration)
            progressUpdateHandler.post(progressUpdateRunnable)
        }
        exoPlayerInstance.r(mediaItem)
        exoPlayerInstance.L(playWhenReady)
        exoPlayerInstance.o(startPosition, startOffset)
        exoPlayerInstance.d()
    }

    /**
     * Open so subclasses can force a stream type. The value is read only inside initPlayer, so a
     * change takes effect at the next player build.
     */
    open fun isForceDash(): Boolean = forceDash
    open fun isForceHls(): Boolean = forceHls


    /**
     * Exposes the lock flag through PlayerControlCallbacks.
     */
    override fun isLocked(): Boolean = locked

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must exist before initPlayer, bindControlView and setupPictureInPicture run in the
        // order below.
        this.binding = PlayerBinding.inflate(LayoutInflater.from(this))
        this.setContentView(this.binding.root)

        // pipReceiver finishes whichever activity receives the FINISH_PIP action, and this intent
        // carries that action.
        a_2.b(this).d(Intent("FINISH_PIP"))

        hideSystemUi()
        initPlayer()

        // The controller layout lives inside playerView, so it is looked up there rather than
        // through the binding.
        val view = binding.playerView.findViewById<View>(PlayerViewIds.controlView)

        bindControlView(view)
        setupPictureInPicture()
    }


    /** Offers resuming from a saved position past five minutes, for 17 seconds. */
    fun showContinueButton(position: Long?) {
        // Positions of 300,000 ms or less do nothing. A click seeks 10 s before the saved point,
        // for example 600,000 to 590,000, and hides the card.
        if (position!! > 5 * 60 * 1000) {
            continueLastPosition.visibility = View.VISIBLE

            continueLastPosition.setOnClickListener {
                exoPlayerInstance.k(position - 10000)
                continueLastPosition.visibility = View.GONE
            }

            // Kept in fields so onDestroy can cancel a pending hide.
            continueButtonVisibilityHandler = Handler(Looper.getMainLooper())
            continueButtonVisibilityRunnable = Runnable {
                continueLastPosition.visibility = View.GONE
            }

            continueButtonVisibilityHandler?.postDelayed(
                continueButtonVisibilityRunnable,
                17 * 1000
            )
        }
    }

    private fun toggleResizeMode() {
        // Cycles FIT → FILL → ZOOM → FIXED_HEIGHT → FIXED_WIDTH. FIXED_WIDTH falls to else and
        // goes back to FIT.
        binding.playerView.resizeMode = when (binding.playerView.resizeMode) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FILL
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
        }
    }

    private fun toggleOrientation() {
        // Flips between sensor landscape and sensor portrait. Any other reported orientation
        // leaves the request unchanged.
        val orientation = resources.configuration.orientation
        when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }
        }
    }

    /**
     * Tears down the refresh loop, the player and the session, then rebuilds through initPlayer.
     * movieId and fileId stay at their cached values, and the controls are not rebound.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
        exoPlayerInstance.stop()
        exoPlayerInstance.b()
        playerMediaSession?.release()
        initPlayer()
    }


    override fun onFastForwardRequested() {
        showFastForward()
    }

    override fun onRewindRequested() {
        showRewind()
    }


    /**
     * Alternates on controlsVisible, which the visibility listener also updates, so taps and
     * controller timeouts agree.
     */
    override fun onToggleControls() {
        if (controlsVisible) {
            binding.playerView.u()
            controlsVisible = false
        } else {
            binding.playerView.D()
            controlsVisible = true
        }
    }

    override fun onStop() {
        super.onStop()
        // Records the position. If the activity stops while in picture-in-picture, for example
        // when the PiP window is closed, it finishes.
        savedPosition = exoPlayerInstance.currentPosition
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Also saved on pause, since entering picture-in-picture pauses the activity without
        // stopping it.
        savedPosition = exoPlayerInstance.currentPosition
    }

    abstract fun onNext()

    abstract fun onPrevious()

    override fun onDestroy() {
        // -1 restores the system brightness for this window, and the stored brightness is then
        // reset to 1.
        this.window.attributes.apply {
            screenBrightness = -1.0f
            this@BasePlayerActivity.window.attributes = this
        }

        soundBrightnessController.setBrightness(1F)
        exoPlayerInstance.stop()
        exoPlayerInstance.b()
        playerMediaSession?.release()
        a_2.b(this).e(pipReceiver)
        progressUpdateHandler.removeCallbacks(progressUpdateRunnable)
        // The handler is non-null only after showContinueButton has also assigned the runnable, so
        // the lateinit runnable is read here only when it is initialized.
        continueButtonVisibilityHandler?.removeCallbacks(continueButtonVisibilityRunnable)
        super.onDestroy()
    }

    override fun onPictureInPictureModeChanged(
        isInPictureInPictureMode: Boolean,
        newConfig: Configuration?
    ) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig)
        // pipReceiver is handed over with a FINISH_PIP filter only when entering
        // picture-in-picture.
        if (isInPictureInPictureMode) {
            a_2.b(this).c(
                pipReceiver,
                IntentFilter("FINISH_PIP")
            )
        }
        // Controller touches are disabled inside the PiP window and restored on return. In series
        // mode the series list follows.
        binding.playerView.setUseController(!isInPictureInPictureMode)

        if (isInPictureInPictureMode && seriesMode) {
            binding.serialsLayout.hide()
        } else if (!isInPictureInPictureMode && seriesMode) {
            binding.serialsLayout.show()
        }
    }

    override fun onResume() {
        super.onResume()
    }

}
