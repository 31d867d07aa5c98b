/*
 * Plays live TV channels and their archived programs full screen for a TV remote, with a control
 * overlay, a horizontal channel strip and a timeline driven by the program guide. Data arrives
 * through the view model's LiveData observers. The channel list leads to channel details, the
 * details load the stream and request the guide, and the guide sets the timeline and may prepare
 * playback. Every channel switch clears the channel and guide fields, removes the player's media
 * item and requests a subscription status. That status rebuilds the player and reloads the list,
 * so the chain runs again. A main-looper Handler ticks currentPosition once a second, and isLive
 * decides whether the live stream URL or a timeshift URL with filled-in placeholders is played.
 */
package uz.i_tv.media_player_tv.uiTV.tv

import ui.list.ItemFocusListener
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.lifecycleScope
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
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.DefaultDataSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core_tv.R as CoreR
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.core_tv.model.ChannelDataModel
import uz.i_tv.core_tv.model.ChannelsListDataModel
import uz.i_tv.core_tv.model.RequestGetStatus as CheckStatusParams
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.Result2 as Resource
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.EpgDataModel
import uz.i_tv.core_tv.model.content.EpgGuideDataModel
import uz.i_tv.core_tv.model.subscription.RecommendedSubscribeDataModel
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.ActivityTvPlayerBinding
import uz.i_tv.media_player_tv.ui.tv.TVChannelsAdapter
import uz.i_tv.media_player_tv.uiTV.settings.PlayerTrackSelectionTVDialog
import uz.i_tv.media_player_tv.uiTV.settings.ReportDialogRight
import uz.i_tv.media_player_tv.uiTV.settings.ReportDialogTV
import uz.i_tv.media_player_tv.uiTV.settings.SettingsDialogRight
import uz.i_tv.media_player_tv.uiTV.tv.epg.EPGDateBD
import uz.i_tv.media_player_tv.vm.TVPlayerVM
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

/**
 * Holds one ExoPlayer at a time. initPlayer, onNewIntent, onPaymentRequired and collectStatus each
 * release it and build a new one. Each new player gets a new PlayerListener and a new progress
 * runnable.
 */
class TVPlayerActivityTV : BaseActivity() {

    lateinit var binding: ActivityTvPlayerBinding
    /**
     * Replaced by a new instance on each rebuild, so read it at the moment of use rather than
     * keeping a reference across a channel switch.
     */
    lateinit var exoPlayerInstance: ExoPlayer

    /**
     * Starts from the launching intent and is overwritten by every switch before the status
     * request, so the guide and favourite calls target the new channel.
     */
    private var channelId = 0
    /**
     * Read lazily from the intent, default 1, and used only for the favourite lookup, add and
     * remove calls.
     */
    private val moduleId: Int by lazy { intent.getIntExtra("module_id", 1) }
    /**
     * Passed to getAllChannelList on every reload of the list, so the strip keeps showing the
     * launch category.
     */
    private var categoryId = 1

    internal val viewModel: TVPlayerVM by viewModel()

    /**
     * Mirrors the view model's loading LiveData; favourite clicks are ignored while it is true.
     */
    private var isViewModelLoading: Boolean = false
    /**
     * True while the live stream is meant to play, false in archive or after a pause. showTimeline
     * picks the URL from it, and goLive acts only when it is false.
     */
    private var isLive = true
    /**
     * Seconds elapsed since the current program's start. It is also the time bar position, and it
     * is added to startAt (epoch seconds) to show the clock time.
     */
    private var currentPosition = 0L
    /**
     * Epoch seconds of the current program's start, or 0 when the guide gave no usable timeline.
     */
    private var programStart = 0L
    /**
     * Program length in seconds; the tick rolls the bar back to zero once currentPosition reaches
     * it.
     */
    private var programDuration = 0L
    /**
     * Details last delivered to onChannelChanged. The field is null between a switch and the next
     * delivery, and during that time showTimeline falls back to goLive.
     */
    private var currentChannel: ChannelDataModel? = null
    var currentEpg: EpgGuideDataModel? = null
    var epgData: EpgDataModel? = null
    private lateinit var sessionInfo: TrackSelector
    /**
     * True from scrub start until the end of onScrubStop; while set, the archive tick does not
     * reset the bar.
     */
    private var scrubbing = false
    var previousChannelId = 0
    var isRestoring = false
    var pendingChannelOffset = 0
    /**
     * True while the 2.5-second timer for a typed channel number is pending, so only the first
     * digit starts a timer.
     */
    var isNumberInputActive: Boolean = false
    /**
     * Follows the controller's visibility. While false, the first Back or D-pad press only reveals
     * the controls.
     */
    private var channelsVisible: Boolean = false
    /**
     * Last favourite state from the view model; it decides between add and remove and sets the
     * unfocused icon colour.
     */
    private var isFavorite = false
    /**
     * Set just before a track dialog opens, to video or audio.
     */
    private var trackType = C.TRACK_TYPE_VIDEO

    /**
     * Dimension resources rounded to whole pixels: the channel strip's height when expanded here,
     * and when collapsed below.
     */
    private val maxExpandHeight: Int by lazy {
        resources.getDimension(CoreR.dimen.max_expand_height).roundToInt()
    }
    private val minExpandHeight: Int by lazy {
        resources.getDimension(CoreR.dimen.min_expand_height).roundToInt()
    }

    /* ---------- UI ---------- */
    private lateinit var controlView: View
    private lateinit var currentProgramView: TextView
    private lateinit var currentProgramTimeView: TextView
    internal lateinit var playAndPauseButton: ImageView
    private lateinit var nextProgramView: TextView
    private lateinit var nextProgramTimeView: TextView
    private lateinit var prevButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var fastForwardButton: ImageView
    private lateinit var rewindButton: ImageView
    private lateinit var poster: ImageView
    private lateinit var favButton: ImageView
    private lateinit var currentTimeView: TextView
    private lateinit var totalTimeView: TextView
    private lateinit var timeBar: DefaultTimeBar
    private lateinit var toLiveLayout: LinearLayout
    private lateinit var changeScreenButton: ImageView
    private lateinit var settingsButton: ImageView
    private lateinit var sendReportButton: ImageView
    private lateinit var changeQualityButton: ImageView
    private lateinit var changeAudioButton: ImageView
    private lateinit var epgProgramLayout: LinearLayout

    private lateinit var channelsRv: HorizontalGridView
    private lateinit var testTimeShiftView: TextView
    private lateinit var timeShiftTimeView: TextView
    private lateinit var textClock: TextClock
    /**
     * Owns the channel list and the selected index that channelPosition reads.
     */
    internal var channelsAdapter: TVChannelsAdapter = TVChannelsAdapter()

    /**
     * Reads the adapter's selection on every access, so it reflects the latest select call. The
     * switching code calls select before reading it.
     */
    private val channelPosition: Int
        get() = channelsAdapter.getSelectedPosition()

    // Channel number typed on the remote, -1 while nothing is typed
    var channelNumberBuffer = -1

    /**
     * Created on the main looper in onResume or onChannelChanged, whichever runs first; every tick
     * posts itself back to it.
     */
    private lateinit var progressHandler: Handler
    /**
     * Rebuilt by recreateProgressRunnable with each new player; removeCallbacks must use the
     * current instance to stop ticking.
     */
    private lateinit var progressRunnable: Runnable

    // ====================== Lifecycle ======================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvPlayerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Hides the system bars before any content is laid out.
        hideSystemBars()
        // Control views live inside the player view's controller layout, so they are looked up
        // there and not in the activity root.
        val control: View = binding.tvPlayerControlView.findViewById(R.id.tvControlTvView)
        setupViews(control)
        // The spinner stays until the player listener or onLoadingChanged hides it.
        binding.loadingLottie.show()
        // The player must exist before the observers below are registered, because
        // onChannelChanged and onEpgLoaded use exoPlayerInstance as soon as data arrives.
        initPlayer()

        // Read before loadChannelList so that onChannelsLoaded can find and select this channel in
        // the list.
        channelId = intent.getIntExtra("channel_id", 0)
        categoryId = intent.getIntExtra("test_category_id", 1)
        viewModel.setCategoryId(categoryId)
        playAndPauseButton.requestFocus()
        // The observers drive startup in turn: the list requests details, the details request the
        // guide, and the guide prepares playback.
        viewModel.getChannelDetailLiveData().observe(this) { onChannelChanged(it) }
        viewModel.getFavoriteStateLiveData().observe(this) { onFavoriteChanged(it) }
        viewModel.getChannelsListLiveData().observe(this) { onChannelsLoaded(it) }
        viewModel.getGuideLiveData().observe(this) { onEpgLoaded(it) }
        viewModel.loadingLiveData.observe(this) { onLoadingChanged(it) }
        viewModel.errorLiveData.observe(this) { onStatusChange(it) }
        loadChannelList(categoryId)
    }

    /**
     * Swaps in a player with a progressive (non-HLS) media source factory and otherwise the same
     * audio, buffering and track settings. It then reloads the list so the details and guide chain
     * restarts on the new player.
     */
    override fun onPaymentRequired(
        recommendedSubscribe: RecommendedSubscribeDataModel?,
        subTitle: String?
    ) {
        // The old player is released before the replacement is built and assigned.
        exoPlayerInstance.release()
        val player = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(1).setContentType(3)
                    .build(), true
            )
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector(this, AdaptiveTrackSelection.Factory()))
            .setMediaSourceFactory(com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this)))
            .build()
        exoPlayerInstance = player
        exoPlayerInstance.playWhenReady = true
        if (::exoPlayerInstance.isInitialized) {
            exoPlayerInstance.addListener(PlayerListener())
        }
        binding.tvPlayerControlView.setPlayer(exoPlayerInstance)
        // Cancels the old runnable's pending tick and makes a new one for the new player.
        recreateProgressRunnable()
        binding.tvPlayerControlView.setResizeMode(3)
        loadChannelList(categoryId)
    }

    /**
     * The first Back press shows the controller and marks the strip visible; a second press while
     * visible leaves with a result.
     */
    override fun onBackPressed() {
        if (!channelsVisible) {
            binding.tvPlayerControlView.showController()
            setChannelsVisible(true)
        } else {
            finishWithResult()
        }
    }

    /**
     * Returns the current channel's module id, payment module id, channel id and strip position to
     * the caller. The first three are null if no details have arrived since the last switch.
     */
    private fun finishWithResult() {
        val intent = Intent().apply {
            putExtra("moduleId", currentChannel?.moduleId)
            putExtra(
                "paymentModuleId",
                currentChannel?.paymentParams?.paymentModuleId
            )
            putExtra("channelId", currentChannel?.channelId)
            putExtra("channelPosition", channelPosition)
        }
        // The same custom result code that onPause sets without extras.
        setResult(-1003, intent)
        finish()
    }

    /**
     * Rebuilds the player but leaves channelId and categoryId as they were at first launch; the
     * new intent's extras are not read here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        exoPlayerInstance.release()
        initPlayer()
    }

    @SuppressLint("SetTextI18n")
    private fun recreateProgressRunnable() {
        if (::progressHandler.isInitialized) {
            progressHandler.removeCallbacks(progressRunnable)
        }
        progressRunnable = Runnable { tickProgress() }
    }

    // Advances the timeline by one second while playing and reschedules itself
    private fun tickProgress() {
        // Counts only while the player is playing and not buffering, so stalls do not move the
        // timeline. The repost at the end runs in both cases.
        if (exoPlayerInstance.isPlaying && exoPlayerInstance.playbackState != Player.STATE_BUFFERING) {
            currentPosition++

            if (isLive) {
                // In live mode, the point reached on the timeline is startAt plus elapsed seconds.
                // Once the program length is reached and that point lies after the clock, control
                // goes to goLive.
                val endOfTimeline = currentEpg?.current?.timestamp?.startAt!! + currentPosition
                val now_s = System.currentTimeMillis() / 1000

                if (endOfTimeline > now_s && currentPosition >= programDuration) {
                    goLive()
                } else if (currentPosition >= programDuration) {
                    currentPosition = 0L
                    timeBar.setPosition(currentPosition)
                    currentTimeView.text = formatTime(
                        currentEpg?.current?.timestamp?.startAt!! * 1000 + currentPosition * 1000
                    )

                    if (currentEpg?.next?.timestamp?.endAt!! * 1000 < System.currentTimeMillis()) {
                        viewModel.getGuide(
                            channelId,
                            currentEpg?.next?.timestamp?.startAt!!.toInt()
                        )
                    }
                } else {
                    // A normal step: the bar moves one second and the label shows startAt*1000 +
                    // position*1000 ms. For example, position 90 shows the start time plus 1 min
                    // 30 s.
                    timeBar.setPosition(currentPosition)
                    currentTimeView.text = formatTime(
                        currentEpg?.current?.timestamp?.startAt!! * 1000 + currentPosition * 1000
                    )
                }

            } else {
                // In archive the same rollover applies, but it is skipped while scrubbing so a
                // drag in progress is not reset to zero.
                if (currentPosition >= programDuration && !scrubbing) {
                    currentPosition = 0L
                    timeBar.setPosition(currentPosition)
                    currentTimeView.text = formatTime(
                        currentEpg?.current?.timestamp?.startAt!! * 1000 + currentPosition * 1000
                    )

                    if (currentEpg?.next?.timestamp?.endAt!! * 1000 < System.currentTimeMillis()) {
                        viewModel.getGuide(
                            channelId,
                            currentEpg?.next?.timestamp?.startAt!!.toInt()
                        )
                    }
                } else {
                    timeBar.setPosition(currentPosition)
                    currentTimeView.text = formatTime(
                        currentEpg?.current?.timestamp?.startAt!! * 1000 + currentPosition * 1000
                    )
                }

                // While the controls are shown, the archive labels are refreshed each tick and
                // replace the text clock with the program date and playback time.
                if (channelsVisible && !isLive) {
                    testTimeShiftView.visibility = View.VISIBLE
                    testTimeShiftView.text =
                        getString(R.string.archive_label) +
                                formatDate(currentEpg?.current?.timestamp?.startAt!!) +
                                " ● " + formatTime(currentEpg?.current?.timestamp?.startAt!! * 1000 + currentPosition * 1000)
                    timeShiftTimeView.visibility = View.VISIBLE
                    textClock.visibility = View.GONE
                    timeShiftTimeView.text =
                        formatTime(currentEpg?.current?.timestamp?.startAt!! * 1000 + currentPosition * 1000) +
                                " ● " + formatDate(currentEpg?.current?.timestamp?.startAt!!)
                }
            }
        }
        // Reposted every time, so once started the loop runs until removeCallbacks is called with
        // this runnable.
        progressHandler.postDelayed(progressRunnable, 1000L)
    }

    /**
     * onPause leaves isLive false, so the goLive call below passes its guard and reloads the live
     * stream when the player is not playing.
     */
    override fun onResume() {
        super.onResume()
        if (!::exoPlayerInstance.isInitialized) {
            initPlayer()
        }

        if (!exoPlayerInstance.isPlaying) {
            goLive()
            exoPlayerInstance.play()
        }
        // Created here only if onChannelChanged has not already done so.
        if (!::progressHandler.isInitialized) {
            progressHandler = Handler(Looper.getMainLooper())
        }
    }

    /**
     * Pauses and puts the UI in archive state with the to-live button clickable, and sets the same
     * result code as finishWithResult but without extras.
     */
    override fun onPause() {
        exoPlayerInstance.pause()
        isLive = false
        toLiveLayout.show()
        fastForwardButton.visibility = View.VISIBLE
        toLiveLayout.isClickable = true
        setResult(-1003)
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // Picture-in-picture exists from API 24; a stop while in that mode ends the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            finish()
        }
    }

    /**
     * Stops and releases the player, then removes the pending tick so it cannot run on a released
     * player.
     */
    override fun onDestroy() {
        super.onDestroy()
        exoPlayerInstance.stop()
        exoPlayerInstance.release()
        progressHandler.removeCallbacks(progressRunnable)
    }

    // ====================== Setup ======================
    private fun setupViews(view: View) = with(view) {
        // Every view is found under the given controller root before setViewListeners runs, since
        // the listeners refer to these lateinit fields.
        controlView = view

        currentProgramView = findViewById(R.id.nowProgramTV)
        currentProgramTimeView = findViewById(R.id.nowProgramTimeTV)
        playAndPauseButton = findViewById(R.id.play)
        nextProgramView = findViewById(R.id.nextProgramTV)
        nextProgramTimeView = findViewById(R.id.nextProgramTimeTV)
        prevButton = findViewById(R.id.previous)
        nextButton = findViewById(R.id.nextBtn)
        fastForwardButton = findViewById(R.id.seek_forward)
        rewindButton = findViewById(R.id.seek_back)
        poster = findViewById(R.id.channelImg)
        favButton = findViewById(R.id.isFavorite)
        changeScreenButton = findViewById(R.id.display_size)
        settingsButton = findViewById(R.id.settings)
        currentTimeView = findViewById(R.id.currentTime)
        totalTimeView = findViewById(R.id.totalTime)
        timeBar = findViewById(R.id.timeBarTV)
        toLiveLayout = findViewById(R.id.liveBtn)
        sendReportButton = findViewById(R.id.reportBtn)
        changeQualityButton = findViewById(R.id.changeQualityBtn)
        changeAudioButton = findViewById(R.id.audioBtn)
        epgProgramLayout = findViewById(R.id.epgBtn)

        channelsRv = findViewById(R.id.channelsRv)
        timeShiftTimeView = findViewById(R.id.timeShiftTime)
        testTimeShiftView = findViewById(R.id.testTimeShiftTime)
        textClock = findViewById(R.id.textClock)
        channelsRv.adapter = channelsAdapter

        setViewListeners()
    }

    // ====================== Player ======================
    private fun initPlayer() {
        // Builds a player with HLS media sources, adaptive track selection and default buffering.
        // Passing true with the audio attributes lets the player handle audio focus.
        val player = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(1).setContentType(3)
                    .build(), true
            )
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector(this, AdaptiveTrackSelection.Factory()))
            .setMediaSourceFactory(HlsMediaSource.Factory(DefaultDataSource.Factory(this)))
            .build()

        exoPlayerInstance = player
        // With playWhenReady set, a later prepare alone starts playback.
        exoPlayerInstance.playWhenReady = true
        exoPlayerInstance.addListener(PlayerListener())
        // Attaching to the view lets the view's built-in controller act on this instance.
        binding.tvPlayerControlView.setPlayer(exoPlayerInstance)
        sessionInfo = exoPlayerInstance.trackSelector!!
        // Each new player gets its own tick runnable; the pending tick of the previous one is
        // removed.
        recreateProgressRunnable()
        binding.tvPlayerControlView.setResizeMode(3)
    }

    // ====================== Channels list ======================
    private fun loadChannelList(position: Int) {
        // The parameter holds a category id despite its name; the list observer registered in
        // onCreate handles the result.
        viewModel.getAllChannelList(position)
    }

    @Keep
    internal fun collectStatus(resource: Resource<StatusDataModel>) {
        resource.collectResource { status ->
            if (status.subscriptionStatus == "active") {
                // Released before rebuilding so the old instance stops before its replacement is
                // attached to the view.
                exoPlayerInstance.release()
                initPlayer()
                loadChannelList(categoryId)
            } else {
                exoPlayerInstance.release()
                val player = ExoPlayer.Builder(this)
                    .setAudioAttributes(
                        AudioAttributes.Builder().setUsage(1).setContentType(3)
                            .build(), true
                    )
                    .setLoadControl(DefaultLoadControl())
                    .setTrackSelector(DefaultTrackSelector(this, AdaptiveTrackSelection.Factory()))
                    .setMediaSourceFactory(com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(DefaultDataSource.Factory(this)))
                    .build()

                exoPlayerInstance = player
                exoPlayerInstance.playWhenReady = true
                exoPlayerInstance.addListener(PlayerListener())
                binding.tvPlayerControlView.setPlayer(exoPlayerInstance)
                recreateProgressRunnable()
                binding.tvPlayerControlView.setResizeMode(3)
                loadChannelList(categoryId)
            }
        }
    }

    // ====================== Channel switch / EPG ======================
    private fun nextChannel() {
        // Moves to the adapter's next channel after the current position. The key handler stops
        // playback and the tick before calling this; the on-screen button does not.
        channelId = channelsAdapter.getNextChannel(channelPosition).channelId

        // The index is found by id, and -1 is passed on unchanged if the id is not in the list.
        val selected = channelsAdapter.currentList.indexOfFirst { it.channelId == channelId }
        channelsAdapter.select(selected)
        epgData = null
        currentChannel = null
        currentEpg = null
        // Removing item 0 drops mediaItemCount to zero, which onChannelChanged and onEpgLoaded
        // treat as a fresh start that needs loading and preparing.
        exoPlayerInstance.removeMediaItem(0)
        // channelPosition is read after select, so the status request describes the newly selected
        // channel. The flow is collected in lifecycleScope, which is cancelled when the activity
        // is destroyed.
        lifecycleScope.launch {
            viewModel.loadGetStatus(
                CheckStatusParams(
                    channelsAdapter.getChannelByNumber(channelPosition).moduleId,
                    channelsAdapter.getChannelByNumber(channelPosition).paymentParams.paymentModuleId,
                    channelsAdapter.getChannelByNumber(channelPosition).channelId,
                    0
                )
            ).collect { collectStatus(it) }
        }
    }

    @Synchronized
    fun handleChannelNumberKey(keyCode: Int) {
        // Digit keys build a number while the buffer is under 500; pressing 1 then 2 gives 1, then
        // 12. Other keys leave the buffer untouched.
        if (keyCode in KeyEvent.KEYCODE_0..KeyEvent.KEYCODE_9 && channelNumberBuffer < 500) {
            binding.channelNumberView.visibility = View.VISIBLE
            channelNumberBuffer =
                if (channelNumberBuffer != -1) {
                    keyCode - KeyEvent.KEYCODE_0 + channelNumberBuffer * 10
                } else {
                    keyCode - KeyEvent.KEYCODE_0
                }
            // Only the first digit starts the 2.5-second timer. Later digits just extend the
            // buffer, so the wait counts from the first press, not the last.
            if (!isNumberInputActive) {
                lifecycleScope.launch {
                    delay(2500L)
                    // Typed numbers count from 1 and adapter positions from 0, so typing 12
                    // selects position 11. That happens only when 11 differs from the current
                    // position and lies inside the list.
                    channelNumberBuffer -= 1

                    if (channelPosition != channelNumberBuffer && channelNumberBuffer >= 0 && channelsAdapter.currentList.size > channelNumberBuffer) {
                        // Playback and ticking stop before the switch, as with the channel keys.
                        exoPlayerInstance.stop()
                        progressHandler.removeCallbacks(progressRunnable)
                        channelId = channelsAdapter.getChannelByNumber(channelNumberBuffer).channelId
                        val selected = channelsAdapter.currentList.indexOfFirst { it.channelId == channelId }
                        channelsAdapter.select(selected)
                        epgData = null
                        currentChannel = null
                        currentEpg = null
                        exoPlayerInstance.removeMediaItem(0)
                        lifecycleScope.launch {
                            val item = channelsAdapter.getChannelByNumber(channelPosition)
                            viewModel.loadGetStatus(
                                CheckStatusParams(
                                    item.moduleId,
                                    item.paymentParams.paymentModuleId,
                                    item.channelId,
                                    0
                                )
                            ).collect { collectStatus(it) }
                        }
                    }
                    // The overlay is hidden and the buffer reset in every case, including
                    // out-of-range numbers, so the next digit starts a new entry.
                    binding.channelNumberView.visibility = View.GONE
                    isNumberInputActive = false
                    channelNumberBuffer = -1
                }
                isNumberInputActive = true
            }
            binding.channelNumberView.visibility = View.VISIBLE
            // Shows the typed number over the list size, for example "12/80".
            binding.channelNumberView.text = "$channelNumberBuffer/${channelsAdapter.currentList.size}"
        }
    }

    private fun previousChannel() {
        // Same steps as nextChannel, moving to the adapter's previous channel.
        channelId = channelsAdapter.getPreviousChannel(channelPosition).channelId

        val selected = channelsAdapter.currentList.indexOfFirst { it.channelId == channelId }
        channelsAdapter.select(selected)
        epgData = null
        currentChannel = null
        currentEpg = null
        exoPlayerInstance.removeMediaItem(0)
        lifecycleScope.launch {
            viewModel.loadGetStatus(
                CheckStatusParams(
                    channelsAdapter.getChannelByNumber(channelPosition).moduleId,
                    channelsAdapter.getChannelByNumber(channelPosition).paymentParams.paymentModuleId,
                    channelsAdapter.getChannelByNumber(channelPosition).channelId,
                    0
                )
            ).collect { collectStatus(it) }
        }
    }

    /**
     * Receives channel details after each list load. It saves the stream URL in the view model so
     * onEpgLoaded can fall back to it. When getFavoriteStatus is true, which onEpgLoaded sets when
     * the last guide had no usable timeline, the stream loads right away instead of waiting for
     * the guide.
     */
    private fun onChannelChanged(channel: ChannelDataModel?) {
        viewModel.setCurrentTitle(channel?.files?.streamUrl)
        if (viewModel.getFavoriteStatus() == true) {
            // With no media item loaded, the tick is posted in 700 ms if the handler exists.
            // Otherwise the handler is only created and nothing is posted yet.
            if (exoPlayerInstance.mediaItemCount == 0) {
                if (::progressHandler.isInitialized) {
                    progressHandler.postDelayed(progressRunnable, 700L)
                } else {
                    progressHandler = Handler(Looper.getMainLooper())
                }
            }
            // A missing stream URL becomes an empty string.
            val streamUrl = channel?.files?.streamUrl ?: ""
            exoPlayerInstance.setMediaItem(MediaItem.fromUri(streamUrl))
            // Prepares only when not already playing; a player that is already playing just hides
            // the spinner.
            if (!exoPlayerInstance.isPlaying) {
                exoPlayerInstance.prepare()
            } else {
                binding.loadingLottie.hide()
            }
        }
        // Stored before the guide request so that showTimeline, reached from onEpgLoaded, has a
        // channel to build URLs from.
        currentChannel = channel

        poster.load(channel?.files?.posterUrl)

        // Asks for the guide at the current epoch seconds, cut to Int.
        viewModel.getGuide(channelId, (System.currentTimeMillis() / 1000).toInt())
        viewModel.isFavorite(moduleId, channelId)
    }

    /**
     * Only archive entries act. A pick switches to archive, plays the timeshift URL from the
     * program start (offset 0) and requests that program's guide so the timeline matches it. Picks
     * of non-archive entries do nothing.
     */
    private fun openEpgDialog() {
        EPGDateBD.show(this, channelId, currentEpg) { epgSelected ->
            if (epgSelected.isArchive == true) {
                isLive = false
                isLive = false
                // The program's duration goes into the second argument, which showTimeline stores
                // as programDuration.
                showTimeline(
                    epgSelected.timestamp?.startAt?.toLong(),
                    epgSelected.programDuration?.toLong(),
                    0L,
                    epgSelected.timestamp?.endAt?.toLong()
                )
                testTimeShiftView.visibility = View.VISIBLE
                // The label reads the archive string, the program date, " ● " and the start time.
                testTimeShiftView.text =
                    getString(R.string.archive_label) + formatDate(epgSelected.timestamp?.startAt?.toLong()!!) +
                            " ● " + formatTime(epgSelected.timestamp?.startAt?.toLong()!! * 1000)
                timeShiftTimeView.visibility = View.VISIBLE
                textClock.visibility = View.GONE
                timeShiftTimeView.text =
                    formatTime(currentEpg?.current?.timestamp?.startAt!! * 1000 + currentPosition * 1000) +
                            " ● " + formatDate(currentEpg?.current?.timestamp?.startAt!!)

                epgSelected.timestamp?.startAt?.let { startAt ->
                    viewModel.getGuide(channelId, startAt)
                }

                Log.d("EPG_DATA", "openEpgDialog: $epgSelected")
            }
        }
    }

    private fun sendReport() {
        // Playback pauses while the report dialog is open and resumes when it is dismissed.
        exoPlayerInstance.pause()
        ReportDialogTV(true, channelId).apply {
            setDismissListener { exoPlayerInstance.play() }
            show(supportFragmentManager, "ReportDialog")
        }
    }

    private fun openSettingsDialog() {
        if (::exoPlayerInstance.isInitialized) {
            // Passes the live player and three empty callbacks; the last lambda opens the
            // right-side report dialog for this channel.
            SettingsDialogRight.show(
                this,
                exoPlayerInstance,
                {},
                {},
                {}
            ) { ReportDialogRight.show(this, true, channelId) }
        }
    }

    /**
     * Sets the timeline for one program and loads the matching URL. Its arguments are the start in
     * epoch seconds, the program length in seconds (held in the second parameter despite its
     * name), the offset to start from and the end time shown as total time. If either of the first
     * two is null, it goes live instead.
     */
    private fun showTimeline(
        timeStampAtStart: Long?,
        timeStampAtEnd: Long?,
        startSeconds: Long,
        endAt: Long?
    ) {
        if (!::exoPlayerInstance.isInitialized) {
            initPlayer()
        }
        // Without channel details there is no URL to build, so it hands over to goLive.
        if (currentChannel == null) {
            goLive()
            return
        }
        if (timeStampAtStart != null && timeStampAtEnd != null) {
            totalTimeView.text = formatEndTime(endAt)
            programDuration = timeStampAtEnd
            currentPosition = startSeconds
            timeBar.setPosition(currentPosition)

            val timeshiftUrl: String
            if (isLive) {
                timeshiftUrl = currentChannel?.files?.streamUrl ?: ""
                toLiveLayout.hide()
                fastForwardButton.visibility = View.GONE
            } else {
                // Builds the archive URL by replacing placeholders. With start S and offset 120,
                // {SECONDS} becomes 120 and {START_AT} becomes S.
                timeshiftUrl = (currentChannel?.files?.timeshiftUrl ?: "")
                    .replace("{SECONDS}", startSeconds.toString())
                    .replace("{START_AT}", timeStampAtStart.toString())
                toLiveLayout.show()
                toLiveLayout.isClickable = true
                fastForwardButton.visibility = View.VISIBLE
            }

            // Only swaps the media item and does not call prepare; onEpgLoaded prepares right
            // after calling this.
            exoPlayerInstance.setMediaItem(MediaItem.fromUri(timeshiftUrl))
        } else {
            goLive()
        }
    }

    private fun goLive() {
        // Acts only when not already live. It puts the clock back in place of the archive labels,
        // requests the guide for now so the timeline follows the current program, and plays the
        // live stream URL.
        if (!isLive) {
            isLive = true
            testTimeShiftView.text = ""
            testTimeShiftView.visibility = View.GONE
            timeShiftTimeView.text = ""
            timeShiftTimeView.visibility = View.GONE
            textClock.visibility = View.VISIBLE
            viewModel.getGuide(channelId, (System.currentTimeMillis() / 1000).toInt())
            val streamUrl = currentChannel?.files?.streamUrl ?: ""
            exoPlayerInstance.setMediaItem(MediaItem.fromUri(streamUrl))
            exoPlayerInstance.play()
            toLiveLayout.hide()
            fastForwardButton.visibility = View.GONE
            toLiveLayout.isClickable = false
            // The clock shows hours and minutes whether the device uses a 12- or 24-hour setting.
            textClock.setFormat12Hour("HH:mm")
            textClock.setFormat24Hour("HH:mm")
        }
    }

    // ====================== Favorites ======================
    private fun onFavoriteChanged(state: Boolean) {
        // Only a true state sets a tint; a false state leaves the icon to the focus listener's
        // colour filter.
        isFavorite = state
        if (state && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            favButton.imageTintList =
                if (baseContext != null) ColorStateList.valueOf(
                    ContextCompat.getColor(
                        baseContext,
                        R.color.favorite_selected
                    )
                ) else null
        }
    }

    // ====================== EPG ======================
    private fun onEpgLoaded(epgGuideData: EpgGuideDataModel?) {
        // A guide response decides how playback starts. A guide with a current program and at
        // least one neighbour gives a timeline. Otherwise the plain stream URL saved in
        // onChannelChanged is played without one.
        currentEpg = epgGuideData
        // Set before binding, with 0 when the guide or its current program is missing.
        programDuration = (epgGuideData?.current?.programDuration ?: 0).toLong()

        if (epgGuideData != null) { bindEpgInfo(epgGuideData) }

        if (epgGuideData?.current != null && (epgGuideData.next != null || epgGuideData.previous != null)) {
            // False tells onChannelChanged to wait for the guide before loading a stream; the else
            // branch sets it true.
            viewModel.setFavoriteStatus(false)
            // The bar's length is in seconds, the same unit as currentPosition.
            timeBar.setDuration((epgGuideData.current?.programDuration ?: 0).toLong())
            totalTimeView.text =
                formatEndTime(epgGuideData.current?.timestamp?.endAt)
            programDuration =
                (epgGuideData.current?.programDuration ?: 0).toLong()
            programStart = epgGuideData.current?.timestamp?.startAt ?: 0L

            if (isLive) {
                // The live position is the time since the program started; a program that began
                // 600 s ago gives 600.
                currentPosition = (System.currentTimeMillis() / 1000) - programStart
                toLiveLayout.hide()
                fastForwardButton.visibility = View.GONE
            }
            // Zero media items means a first load or a channel switch: the tick starts in 700 ms
            // and the URL loads at the live offset, then the player is prepared. If an item is
            // already loaded, a later guide (rollover, archive pick) only updates the timeline
            // fields.
            if (exoPlayerInstance.mediaItemCount == 0) {
                progressHandler.postDelayed(progressRunnable, 700L)
                showTimeline(
                    epgGuideData.current?.timestamp?.startAt ?: 0L,
                    epgGuideData.current?.programDuration?.toLong(),
                    (System.currentTimeMillis() / 1000) - (epgGuideData.current?.timestamp?.startAt
                        ?: 0L),
                    epgGuideData.current?.timestamp?.endAt
                )
                if (!exoPlayerInstance.isPlaying) {
                    exoPlayerInstance.prepare()
                }
            }
        } else {
            viewModel.setFavoriteStatus(true)
            // The fallback needs a saved stream URL; without one nothing is loaded.
            if (viewModel.getCurrentTitle() != null) {
                if (exoPlayerInstance.mediaItemCount == 0) {
                    progressHandler.postDelayed(progressRunnable, 700L)
                }
                exoPlayerInstance.setMediaItem(
                    MediaItem.fromUri(
                        viewModel.getCurrentTitle() ?: ""
                    )
                )
                if (!exoPlayerInstance.isPlaying) {
                    exoPlayerInstance.prepare()
                }
                // With no program bounds the timeline is zeroed and the tick removed, so the bar
                // stays still.
                currentPosition = 0L
                programStart = 0L
                programDuration = 0L
                timeBar.setPosition(currentPosition)
                timeBar.setDuration(programDuration)
                currentTimeView.text = formatTime(
                    epgGuideData?.current?.timestamp?.startAt?.times(1000)?.plus(currentPosition * 1000) ?: 0L
                )
                totalTimeView.text = formatEndTime(epgGuideData?.current?.timestamp?.endAt)
                progressHandler.removeCallbacks(progressRunnable)
            }
        }
    }

    private fun formatEndTime(endAt: Long?): String {
        // Epoch seconds to local HH:mm:ss; null is treated as 0.
        val seconds = endAt ?: 0
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(seconds * 1000))
    }

    private fun formatDate(seconds: Long): String {
        // Epoch seconds to local day and short month name.
        val sdf = SimpleDateFormat("dd MMM", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(seconds * 1000))
    }

    private fun formatTime(millis: Long): String {
        // Takes milliseconds, unlike the two formatters above, so callers multiply seconds by
        // 1000.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date(millis))
    }

    // ====================== UI state ======================
    private fun setChannelsVisible(visible: Boolean) {
        // Collapses the strip when hiding but never expands it; only D-pad down in onKeyDown
        // expands it.
        if (!visible) {
            collapseChannels(channelsRv)
        }
        channelsVisible = visible
    }

    private fun setViewListeners() {
        prevButton.setOnClickListener { previousChannel() }
        nextButton.setOnClickListener { nextChannel() }
        changeScreenButton.setOnClickListener { toggleResizeMode() }
        settingsButton.setOnClickListener { openSettingsDialog() }
        sendReportButton.setOnClickListener { sendReport() }
        // The casts hold because every build path in this class installs a DefaultTrackSelector.
        changeQualityButton.setOnClickListener { openVideoTracks(exoPlayerInstance.trackSelector as DefaultTrackSelector) }
        changeAudioButton.setOnClickListener { openAudioTracks(exoPlayerInstance.trackSelector as DefaultTrackSelector) }
        epgProgramLayout.setOnClickListener { openEpgDialog() }

        fastForwardButton.setOnClickListener { seekForward() }
        rewindButton.setOnClickListener { seekBack(false) }
        toLiveLayout.setOnClickListener { goLive() }
        playAndPauseButton.setOnClickListener { togglePlayPause() }

        // A strip click goes live first, stops playback, then runs the same reset and status
        // request as the channel keys, using the clicked item's ids.
        channelsAdapter.setItemClickListener { item ->
            goLive()
            exoPlayerInstance.stop()
            channelId = item.channelId

            val selected = channelsAdapter.currentList.indexOfFirst { it.channelId == channelId }
            channelsAdapter.select(selected)
            epgData = null
            currentChannel = null
            currentEpg = null

            exoPlayerInstance.removeMediaItem(0)
            progressHandler.removeCallbacks(progressRunnable)

            lifecycleScope.launch {
                viewModel.loadGetStatus(
                    CheckStatusParams(
                        item.moduleId,
                        item.paymentParams.paymentModuleId,
                        item.channelId,
                        0
                    )
                ).collect { collectStatus(it) }
            }
        }
        channelsAdapter.setNavigationListener(object : ItemFocusListener<ChannelsListDataModel> {
            override fun onUp(position: Int) {
                // Up from the strip collapses it and puts focus back on play/pause.
                collapseChannels(channelsRv)
                playAndPauseButton.requestFocus()
            }

            override fun consumeLeft(position: Int): Boolean = true
            override fun consumeRight(position: Int): Boolean = true
        })

        // The strip's visible flag follows the controller, and hiding the controller collapses the
        // strip.
        binding.tvPlayerControlView.setControllerVisibilityListener(
            StyledPlayerView.ControllerVisibilityListener { visibility: Int ->
                setChannelsVisible(visibility == View.VISIBLE)
            })

        favButton.setOnClickListener {
            // Clicks are ignored while the view model is loading; the new state comes back through
            // the favourite observer.
            if (!isViewModelLoading) {
                if (isFavorite) {
                    viewModel.removeFavorite(moduleId, channelId)
                } else {
                    viewModel.addFavorite(moduleId, channelId)
                }
            }
        }
        // The bar's units are seconds because its duration is programDuration, so each key step
        // moves 60 s.
        timeBar.setKeyTimeIncrement(60L)
        timeBar.addListener(object : TimeBar.OnScrubListener {
            // Scrub start and move record the position and show its clock time, startAt plus
            // position seconds, or 0 without a guide.
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                scrubbing = true
                currentPosition = position
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) {
                scrubbing = true
                currentPosition = position
                currentTimeView.text = formatTime(
                    currentEpg?.current?.timestamp?.startAt?.let { it * 1000 + position * 1000 } ?: 0L
                )
                timeBar.setPosition(currentPosition)
            }

            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                // Ends a drag by choosing between live and archive. A target after the present is
                // clamped to now, and from archive that returns to live. A target in the past
                // always switches to archive. Within 5 s of the program start it steps into the
                // previous program; otherwise the timeshift URL plays from the dragged offset.
                run stop@{
                    val startAt = currentEpg?.current?.timestamp?.startAt
                    // Scrubbed past the present moment
                    if (startAt != null && startAt + position > System.currentTimeMillis() / 1000) {
                        // Clamps to now. For example, a program that started 1,200 s ago dragged
                        // to 1,500 ends at 1,200.
                        currentPosition = System.currentTimeMillis() / 1000 - startAt
                        timeBar.setPosition(currentPosition)
                        if (!isLive) {
                            if (startAt + position > System.currentTimeMillis() / 1000) {
                                goLive()
                                return@stop
                            }
                            if (position <= 5L) {
                                seekBack(true)
                                Log.d("timeBar", "onScrubStop if 0L: $position")
                                return@stop
                            }
                            isLive = true
                            toLiveLayout.hide()
                            testTimeShiftView.text = ""
                            testTimeShiftView.visibility = View.GONE
                            timeShiftTimeView.text = ""
                            timeShiftTimeView.visibility = View.GONE
                            textClock.visibility = View.VISIBLE
                            fastForwardButton.visibility = View.GONE
                            toLiveLayout.isClickable = false
                            currentPosition = System.currentTimeMillis() / 1000 - startAt
                            timeBar.setPosition(currentPosition)
                            showTimeline(
                                programStart,
                                programDuration,
                                position,
                                currentEpg?.current?.timestamp?.endAt
                            )
                            return@stop
                        }
                        // In live mode, a target within the first 5 s steps back into the previous
                        // program.
                        if (position <= 5L) {
                            seekBack(true)
                            Log.d("timeBar", "onScrubStop if 0L: $position")
                            return@stop
                        }
                        // Otherwise live mode holds the position at now and calls goLive if that
                        // passes the program length.
                        currentPosition = System.currentTimeMillis() / 1000 - startAt
                        timeBar.setPosition(currentPosition)
                        if (currentPosition > programDuration) {
                            timeBar.setPosition(currentPosition)
                            goLive()
                        }
                        return@stop
                    }

                    // A past target in the first 5 s is treated as going to the previous program
                    // through seekBack(true).
                    if (position <= 5L) {
                        currentPosition = position
                        isLive = false
                        toLiveLayout.show()
                        fastForwardButton.visibility = View.VISIBLE
                        toLiveLayout.isClickable = true
                        seekBack(true)
                        Log.d("timeBar", "onScrubStop if 0L: $position")
                    } else {
                        // Any other past target plays the archive from exactly the dragged second.
                        currentPosition = position
                        isLive = false
                        toLiveLayout.show()
                        fastForwardButton.visibility = View.VISIBLE
                        toLiveLayout.isClickable = true
                        timeBar.setPosition(currentPosition)
                        showTimeline(
                            programStart,
                            programDuration,
                            position,
                            currentEpg?.current?.timestamp?.endAt
                        )
                    }
                }
                // Cleared after every branch so that the tick's rollover applies again.
                scrubbing = false
            }
        })
        favButton.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, b: Boolean ->
                if (b) {
                    with(favButton) { setColorFilter(ContextCompat.getColor(this@TVPlayerActivityTV, R.color.icon_focused)) }
                } else if (isFavorite) {
                    with(favButton) { setColorFilter(ContextCompat.getColor(this@TVPlayerActivityTV, R.color.favorite_selected)) }
                } else {
                    with(favButton) { setColorFilter(ContextCompat.getColor(this@TVPlayerActivityTV, R.color.icon_default)) }
                }
            }
    }

    private fun openVideoTracks(trackSelector: DefaultTrackSelector) {
        trackType = C.TRACK_TYPE_VIDEO
        // Opens the track dialog for video, passing the player's current video format.
        PlayerTrackSelectionTVDialog(false).apply {
            setTrackSelection(
                trackSelector,
                trackType,
                0,
                exoPlayerInstance.videoFormat
            )
            setListener {}
            show(supportFragmentManager, "VideoTrackSelector")
        }
    }

    private fun openAudioTracks(trackSelector: DefaultTrackSelector) {
        trackType = C.TRACK_TYPE_AUDIO
        // The same dialog in audio mode, passing the current audio format.
        PlayerTrackSelectionTVDialog(true).apply {
            setTrackSelection(
                trackSelector,
                trackType,
                1,
                exoPlayerInstance.audioFormat
            )
            setListener {}
            show(supportFragmentManager, "AudioTrackSelector")
        }
    }

    private fun expandChannels(v: View) {
        // Animates from the current measured height to the expanded height and makes the strip
        // focusable so the D-pad can enter it.
        val animator = ValueAnimator.ofInt(channelsRv.measuredHeight, maxExpandHeight)
        animateHeight(v, animator)
        channelsRv.isClickable = true
        channelsRv.isFocusable = true
        channelsRv.isFocusableInTouchMode = true
    }

    private fun collapseChannels(v: View) {
        // Animates down to the collapsed height and makes the strip unfocusable, so D-pad focus
        // cannot land on hidden items.
        val animator = ValueAnimator.ofInt(channelsRv.measuredHeight, minExpandHeight)
        animateHeight(v, animator)
        channelsRv.isClickable = false
        channelsRv.isFocusable = false
        channelsRv.isFocusableInTouchMode = false
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Every key goes to handleChannelNumberKey first, so digits are buffered whatever branch
        // runs next; returning true consumes the key.
        handleChannelNumberKey(keyCode)
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back exits when the controller is not fully shown and otherwise only hides it.
                if (!binding.tvPlayerControlView.isControllerFullyVisible) {
                    finishWithResult()
                } else {
                    binding.tvPlayerControlView.hideController()
                }
                true
            }

            KeyEvent.KEYCODE_CHANNEL_UP -> {
                // Playback and the tick stop before the switch. With an empty list nothing
                // switches, but the key is still consumed.
                exoPlayerInstance.stop()
                progressHandler.removeCallbacks(progressRunnable)
                if (channelsAdapter.currentList.isNotEmpty()) {
                    nextChannel()
                }
                true
            }

            KeyEvent.KEYCODE_CHANNEL_DOWN -> {
                exoPlayerInstance.stop()
                progressHandler.removeCallbacks(progressRunnable)
                if (channelsAdapter.currentList.isNotEmpty()) {
                    previousChannel()
                }
                true
            }

            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_BUTTON_A, KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER -> {
                // Confirm and D-pad keys first reveal the controls and focus play/pause. Once
                // visible, up on the time bar hides them, and left on the guide button or right on
                // settings is consumed, so focus does not move past the row's ends.
                if (!channelsVisible) {
                    binding.tvPlayerControlView.showController()
                    setChannelsVisible(true)
                    playAndPauseButton.requestFocus()
                    true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_UP && timeBar.isFocused) {
                    binding.tvPlayerControlView.hideController()
                    true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && epgProgramLayout.isFocused) {
                    true
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && settingsButton.isFocused) {
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            KeyEvent.KEYCODE_DPAD_DOWN -> {
                // Down reveals the controls if hidden. If any overlay control has focus, it
                // expands the strip, scrolls to the current channel and focuses it.
                if (!channelsVisible) {
                    binding.tvPlayerControlView.showController()
                    setChannelsVisible(true)
                    playAndPauseButton.requestFocus()
                    return true
                }
                val anyFocus = playAndPauseButton.isFocused
                        || favButton.isFocused
                        || fastForwardButton.isFocused
                        || prevButton.isFocused
                        || nextButton.isFocused
                        || toLiveLayout.isFocused
                        || epgProgramLayout.isFocused
                        || changeAudioButton.isFocused
                        || changeQualityButton.isFocused
                        || changeScreenButton.isFocused
                        || settingsButton.isFocused
                        || rewindButton.isFocused
                        || sendReportButton.isFocused

                if (anyFocus) {
                    expandChannels(channelsRv)
                    channelsRv.scrollToPosition(channelPosition)
                    channelsRv.requestFocus()
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            }

            else -> {
                // Any other key collapses the strip before the default handling.
                setChannelsVisible(false)
                super.onKeyDown(keyCode, event)
            }
        }
    }

    private fun seekForward() {
        // Moves 10 s ahead in archive. If that would reach the present (position + 10 ≥ seconds
        // since program start), it switches to live instead. For example, a program that started
        // 1,000 s ago with position 995 gives 1,005 ≥ 1,000, so it goes live. Already live, the
        // same test just returns.
        val now_s = System.currentTimeMillis() / 1000
        val start_s = currentEpg?.current?.timestamp?.startAt ?: 0L
        val futureTime = currentPosition + 10

        if (futureTime >= now_s - start_s) {
            if (!isLive) {
                isLive = true
                toLiveLayout.hide()
                testTimeShiftView.text = ""
                testTimeShiftView.visibility = View.GONE
                timeShiftTimeView.text = ""
                timeShiftTimeView.visibility = View.GONE
                textClock.visibility = View.VISIBLE
                fastForwardButton.visibility = View.GONE
                toLiveLayout.isClickable = false
                showTimeline(
                    programStart, programDuration,
                    ((System.currentTimeMillis() / 1000) - (currentEpg?.current?.timestamp?.startAt
                        ?: 0L)),
                    currentEpg?.current?.timestamp?.endAt
                )
            }
            return
        }

        // Otherwise it advances and replays the timeshift URL from the new offset.
        currentPosition += 10
        timeBar.setPosition(currentPosition)
        currentTimeView.text = formatTime(
            currentEpg?.current?.timestamp?.startAt?.times(1000)?.plus(currentPosition * 1000) ?: 0L
        )
        showTimeline(
            programStart, programDuration,
            currentPosition,
            currentEpg?.current?.timestamp?.endAt
        )
    }

    private fun seekBack(onLongPress: Boolean) {
        // Steps back 10 s. Going below the program start moves to the previous program: its guide
        // is requested and its timeshift plays from 10 s before its end, so a 1,800 s program
        // starts at 1,790. With no previous program, showTimeline gets nulls and goes live.
        val duration = 10L
        if (currentPosition - duration < 0L) {
            isLive = false
            val prevStart = currentEpg?.previous?.timestamp?.startAt
            prevStart?.let {
                viewModel.getGuide(channelId, it.toInt())
            }
            showTimeline(
                currentEpg?.previous?.timestamp?.startAt,
                currentEpg?.previous?.programDuration?.toLong(),
                currentEpg?.previous?.programDuration?.let { it - duration } ?: 0L,
                currentEpg?.previous?.timestamp?.endAt
            )
        } else {
            if (onLongPress) {
                val prevStart = currentEpg?.previous?.timestamp?.startAt
                prevStart?.let {
                    viewModel.getGuide(channelId, it.toInt())
                }
                showTimeline(
                    currentEpg?.previous?.timestamp?.startAt,
                    currentEpg?.previous?.programDuration?.toLong(),
                    currentEpg?.previous?.programDuration?.let { it.toLong() - 60000 } ?: 0L,
                    currentEpg?.previous?.timestamp?.endAt
                )

                timeBar.setPosition(
                    currentEpg?.previous?.programDuration?.let { it.toLong() - 60000 } ?: 0L
                )
            } else {
                // The normal step puts the UI in archive mode, subtracts 10 s and replays the
                // timeshift URL from the new offset.
                isLive = false
                toLiveLayout.show()
                fastForwardButton.visibility = View.VISIBLE
                toLiveLayout.isClickable = true
                rewindButton.visibility = View.VISIBLE
                currentPosition -= duration
                timeBar.setPosition(currentPosition)
                currentTimeView.text = formatTime(
                    currentEpg?.current?.timestamp?.startAt?.times(1000)
                        ?.plus(currentPosition * 1000) ?: 0L
                )
                showTimeline(
                    programStart,
                    programDuration,
                    currentPosition,
                    currentEpg?.current?.timestamp?.endAt
                )
            }
        }
    }

    private fun togglePlayPause() {
        // Pausing counts as leaving live and shows the to-live button; resuming leaves the mode
        // unchanged.
        if (exoPlayerInstance.isPlaying) {
            isLive = false
            toLiveLayout.show()
            fastForwardButton.visibility = View.VISIBLE
            toLiveLayout.isClickable = true
            exoPlayerInstance.pause()
        } else {
            exoPlayerInstance.play()
        }
    }

    // ====================== Toggle resize ======================
    // Cycles fit -> fill -> zoom -> fixed height -> fixed width -> fit
    private fun toggleResizeMode() {
        binding.tvPlayerControlView.setResizeMode(
            when (binding.tvPlayerControlView.resizeMode) {
                AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_FILL
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                AspectRatioFrameLayout.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
                else -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        )
    }

    // ====================== Utils ======================
    private inner class PlayerListener : Player.Listener {
        /**
         * Errors only hide the spinner and log the stack trace; there is no retry.
         */
        override fun onPlayerError(error: PlaybackException) {
            binding.loadingLottie.hide()
            Log.e("TV_PLAYER", error.stackTraceToString())
        }

        override fun onPlaybackStateChanged(state: Int) {
            // State codes 2 and 3 show and hide the loading animation; other states leave it as it
            // is.
            when (state) {
                2 -> binding.loadingLottie.show()
                3 -> binding.loadingLottie.hide()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // The screen is kept on only while playing, and the button icon follows the same
            // state.
            if (isPlaying) {
                binding.tvPlayerControlView.setKeepScreenOn(true)
                playAndPauseButton.setImageResource(R.drawable.ic_pause)
            } else {
                binding.tvPlayerControlView.setKeepScreenOn(false)
                playAndPauseButton.setImageResource(R.drawable.ic_play)
            }
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            // Loading while not playing shows the spinner, and loading while playing hides it; the
            // end of loading changes nothing here.
            if (isLoading && !exoPlayerInstance.isPlaying) {
                binding.loadingLottie.show()
            } else if (isLoading && exoPlayerInstance.isPlaying) {
                binding.loadingLottie.hide()
            }
        }
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        // View-model loading pauses playback and shows the spinner; when loading ends, playback
        // resumes even if it was paused by the user.
        isViewModelLoading = isLoading
        if (isLoading) {
            binding.loadingLottie.show()
            exoPlayerInstance.pause()
        } else {
            binding.loadingLottie.hide()
            exoPlayerInstance.play()
        }
    }

    private fun onStatusChange(errorModel: ErrorModel2) {
        // Each error from the view model is shown as a toast with its message.
        showToast(errorModel.message)
    }

    @SuppressLint("InlinedApi")
    private fun hideSystemBars() {
        // Immersive sticky full screen: the bars stay hidden and reappear only briefly on a swipe.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }

    private fun onChannelsLoaded(data: List<ChannelsListDataModel?>?) {
        // Requests details for channelId on every delivery, null included. It marks the matching
        // item selected in the data, submits the list, then selects the item's index, which is -1
        // if absent.
        viewModel.getChannelDetails(channelId)
        if (data != null) {
            data.forEachIndexed { index, e ->
                if (e != null && e.channelId == channelId) {
                    data[index]?.isSelected = true
                }
            }
            channelsAdapter.submitList(data)
            channelsAdapter.select(channelsAdapter.currentList.indexOfFirst { it.channelId == channelId })
        }
    }

    // ====================== UI helpers ======================
    private fun bindEpgInfo(currentEpgData: EpgGuideDataModel) = with(binding) {
        // Fills the overlay's now and next rows, and hides the controller first if playback is
        // running.
        if (exoPlayerInstance.isPlaying) {
            tvPlayerControlView.hideController()
        }

        // Times are HH:mm of startAt seconds; a null startTime shows "--/--" even when startAt is
        // present.
        val curDate = Date(currentEpgData.current?.timestamp?.startAt?.times(1000) ?: 0L)
        val zone = TimeZone.getDefault()
        val formatTime = SimpleDateFormat("HH:mm", Locale.getDefault())
        formatTime.timeZone = zone
        val curTime: String = formatTime.format(curDate.time)
        currentProgramTimeView.text = if (currentEpgData.current?.startTime == null) "--/--" else curTime

        val nextDate = Date(currentEpgData.next?.timestamp?.startAt?.times(1000) ?: 0L)
        val nextFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        nextFormat.timeZone = TimeZone.getDefault()
        val nextTime: String = formatTime.format(nextDate.time)
        nextProgramTimeView.text = if (currentEpgData.next?.startTime != null) nextTime else "--/--"

        // Titles get a bullet prefix, or the no-program string when that entry is missing.
        currentProgramView.text =
            if (currentEpgData.current != null) " • " + currentEpgData.current?.programTitle
            else getString(R.string.no_program)
        nextProgramView.text =
            if (currentEpgData.next != null) " • " + currentEpgData.next?.programTitle
            else getString(R.string.no_program)

        // The guide button shows only when both the previous and current programs exist; otherwise
        // the to-live and forward buttons are hidden as well.
        if (currentEpgData.previous != null && currentEpgData.current != null) {
            epgProgramLayout.visibility = View.VISIBLE
        } else {
            toLiveLayout.visibility = View.GONE
            fastForwardButton.visibility = View.GONE
            epgProgramLayout.visibility = View.GONE
        }
    }

    // ====================== Animations ======================
    private fun animateHeight(view: View, animator: ValueAnimator) {
        // Each call builds a new animator that writes every value into the layout height and
        // requests layout, over 150 ms with an accelerating curve.
        animator.addUpdateListener {
            val layoutParams = view.layoutParams
            layoutParams.height = it.animatedValue as Int
            view.requestLayout()
        }
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 150L
        animator.start()
    }
}
