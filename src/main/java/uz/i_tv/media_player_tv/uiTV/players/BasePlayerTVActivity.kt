/*
 * Sets up a TV playback screen shared by subclasses. onCreate builds one ExoPlayer, attaches it to
 * the styled player view, and wires the controller's buttons to play/pause, seeking, the
 * previous/next hooks, and the settings and report dialogs. Subclasses implement onNextEpisode and
 * onPreviousEpisode and may force HLS. They then drive the screen through applyPlayerViewType, the
 * text and poster setters, and playMediaItem. All view references are looked up once in onCreate,
 * so every other method must run after it; onDestroy releases the player.
 */
package uz.i_tv.media_player_tv.uiTV.players

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import coil.load
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import uz.i_tv.core_tv.core.ui.BaseActivity
import uz.i_tv.media_player_tv.R
import uz.i_tv.media_player_tv.databinding.ActivityTvPlayerBinding
import uz.i_tv.media_player_tv.uiTV.settings.ReportDialogRight.Companion.showFromPlayer as showReport
import uz.i_tv.media_player_tv.uiTV.settings.SettingsDialogRight.Companion.showFromPlayer

/**
 * Base of the TV players (movie, series, trailer, live event): one ExoPlayer in a PlayerView whose
 * controller holds the title, details, play/pause, previous/next, settings and report buttons.
 * Written from what its subclasses call; the phone twin is media_player's BasePlayerActivity.
 */
abstract class BasePlayerTVActivity : BaseActivity() {
    lateinit var binding: ActivityTvPlayerBinding
    /**
     * Set in onCreate; reading it earlier throws, and after onDestroy it holds a released player.
     */
    lateinit var exoPlayer: ExoPlayer

    /** Read from the intent the caller built ("movie_id", "file_id"); 0 when missing. */
    protected val movieId: Int by lazy { intent.getIntExtra("movie_id", 0) }
    protected val fileId: Int by lazy { intent.getIntExtra("file_id", 0) }

    private var controlsLocked = false
    /**
     * Only stored and handed back through the getters; the speed actually applied comes from the
     * settings dialog callback in onCreate.
     */
    private var speedIndex = 0
    private var playerViewType = ""

    private lateinit var playButton: ImageView
    private lateinit var titleView: TextView
    private lateinit var scoreView: TextView
    private lateinit var genreView: TextView
    private lateinit var ageLimitView: TextView
    private lateinit var posterView: ImageView
    private lateinit var continueButton: View

    abstract fun onNextEpisode()
    abstract fun onPreviousEpisode()
    open fun isLiveSource(): Boolean = false
    open fun isForceHls(): Boolean = false

    /** Subtitle choice state the settings dialog keeps on the player. */
    fun isControlsLocked() = controlsLocked
    fun setControlsLocked(locked: Boolean) { controlsLocked = locked }
    fun getSpeedIndex() = speedIndex
    fun setSpeedIndex(index: Int) { speedIndex = index }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTvPlayerBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val dataSource = DefaultDataSource.Factory(this)
        // The source type is fixed when the player is built: HLS when a subclass forces it or the
        // stored stream type is "hls", DASH for any other value such as "dash". A later settings
        // change only takes effect in a new activity.
        exoPlayer = ExoPlayer.Builder(this)
            .setTrackSelector(DefaultTrackSelector(this))
            .setMediaSourceFactory(
                if (isForceHls() || settings.streamType == "hls") HlsMediaSource.Factory(dataSource)
                else DashMediaSource.Factory(dataSource)
            ).build()
        binding.tvPlayerControlView.player = exoPlayer
        // The controller's program fields are reused for details: nowProgramTV shows the title,
        // nowProgramTimeTV the score, nextProgramTV the genre, nextProgramTimeTV the age limit,
        // channelImg the poster and liveBtn the continue notice.
        val control = binding.tvPlayerControlView.findViewById<View>(R.id.tvControlTvView)
        playButton = control.findViewById(R.id.play)
        titleView = control.findViewById(R.id.nowProgramTV)
        scoreView = control.findViewById(R.id.nowProgramTimeTV)
        genreView = control.findViewById(R.id.nextProgramTV)
        ageLimitView = control.findViewById(R.id.nextProgramTimeTV)
        posterView = control.findViewById(R.id.channelImg)
        continueButton = control.findViewById(R.id.liveBtn)
        // Toggles on playWhenReady rather than isPlaying, so a press while buffering pauses
        // instead of asking to play again.
        playButton.setOnClickListener { if (exoPlayer.playWhenReady) exoPlayer.pause() else exoPlayer.play() }
        control.findViewById<View>(R.id.previous).setOnClickListener { onPreviousEpisode() }
        control.findViewById<View>(R.id.nextBtn).setOnClickListener { onNextEpisode() }
        // seekBack and seekForward move by the player's own seek increments.
        control.findViewById<View>(R.id.seek_back).setOnClickListener { exoPlayer.seekBack() }
        control.findViewById<View>(R.id.seek_forward).setOnClickListener { exoPlayer.seekForward() }
        control.findViewById<View>(R.id.reportBtn).setOnClickListener { showReport(false, fileId) }
        control.findViewById<View>(R.id.settings).setOnClickListener {
            // Of the callbacks, only the speed one acts here, applying the chosen speed straight
            // to the player; the trailing lambda opens the same report dialog as the report
            // button.
            showFromPlayer(exoPlayer, {}, {}, { _, speed -> exoPlayer.setPlaybackSpeed(speed) }) {
                showReport(false, fileId)
            }
        }
        continueButton.setOnClickListener { it.visibility = View.GONE }
        // The channel-only controls of the shared controller layout stay hidden here.
        for (id in intArrayOf(R.id.isFavorite, R.id.epgBtn, R.id.changeQualityBtn, R.id.audioBtn, R.id.display_size, R.id.channelsRv))
            // Each listed id must exist in the controller layout, or setting visibility on the
            // null lookup throws.
            control.findViewById<View>(id).visibility = View.GONE
        // The controller gets the D-pad: each time it shows, focus starts on play/pause.
        binding.tvPlayerControlView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener {
            if (it == View.VISIBLE) playButton.requestFocus()
        })
        exoPlayer.addListener(object : Player.Listener {
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // Driven by isPlaying changes, so the icon also flips when playback stops on its
                // own, for example at the end of the media or while buffering.
                playButton.setImageResource(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
            }
        })
    }

    /** The screen kind ("player_view_movie", "_serials", "_trailer", "_stream"): previous/next only for series. */
    fun applyPlayerViewType(type: String) {
        playerViewType = type
        // Example: "player_view_serials" shows both episode buttons, while "player_view_movie" or
        // any other string hides them.
        val episodes = if (type == "player_view_serials") View.VISIBLE else View.GONE
        binding.tvPlayerControlView.findViewById<View>(R.id.previous).visibility = episodes
        binding.tvPlayerControlView.findViewById<View>(R.id.nextBtn).visibility = episodes
    }

    fun playMediaItem(mediaItem: MediaItem) {
        // setMediaItem replaces whatever was queued; prepare then loads it, and playWhenReady
        // starts playback as soon as enough is buffered.
        exoPlayer.setMediaItem(mediaItem)
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
    }

    /**
     * For String arguments this overload wins over Activity.setTitle(CharSequence), so it updates
     * the controller's title text, not the window title.
     */
    fun setTitle(title: String) { titleView.text = title }
    /**
     * Same target as setTitle but accepts null, which leaves the title view empty.
     */
    fun setPlayerTitle(title: String?) { titleView.text = title }
    fun setScore(score: String) { scoreView.text = score }
    fun setGenre(genre: String) { genreView.text = genre }
    fun setAgeLimit(ageLimit: String) { ageLimitView.text = ageLimit }
    /**
     * Coil loads the image asynchronously into the poster view.
     */
    fun loadPoster(url: String) { posterView.load(url) }
    fun loadLivePoster(url: String?) { posterView.load(url) }

    /** Tells the viewer playback resumed from the saved position; OK on it hides it. */
    fun showContinueButton() {
        continueButton.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player's resources; exoPlayer must not be used after this.
        exoPlayer.release()
    }
}
