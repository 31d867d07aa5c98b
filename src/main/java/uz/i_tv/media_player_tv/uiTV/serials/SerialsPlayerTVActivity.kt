/*
 * Plays one episode of a serial on TV, resumes saved positions, switches between episodes and
 * writes progress to view history. Each onResume re-attaches the LiveData observers and the player
 * listener, and asks the view model for the file and movie details only while no episode is held.
 * The file observer then either restarts the already prepared player or prepares a new item and
 * fills the title, season and episode labels. skipResume is set by episode switches so the next
 * loaded file starts from zero, and it is cleared after every load.
 */
package uz.i_tv.media_player_tv.uiTV.serials

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import android.os.Build
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.media_player_tv.R.string as StringIds
import app.settings.AppPreferences
import ui.toast.ToastHelper
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core_tv.model.ErrorModel2 as ErrorModel
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.core_tv.model.player.VideoFileDataModel
import uz.i_tv.media_player_tv.uiTV.players.BasePlayerTVActivity
import uz.i_tv.media_player_tv.vm.SerialPlayerVM
import com.google.android.exoplayer2.C

class SerialsPlayerTVActivity : BasePlayerTVActivity() {

    /**
     * Its playbackPosition is non-zero only after onPause has stored one, and onDestroy resets it;
     * onVideoModelLoaded reads it to tell a returning pause from a fresh load.
     */
    private val viewModel: SerialPlayerVM by viewModel()
    private var currentVideo: VideoFileDataModel? = null
    private var currentFileId: Int? = null
    /**
     * True from an episode switch until the next file arrives, so the new episode neither takes
     * the resume branch nor seeks to a saved position.
     */
    private var skipResume: Boolean = false
    /**
     * Kept so onResume can remove the previous listener; otherwise each resume would add another
     * one, and a single STATE_ENDED would switch episodes several times.
     */
    private var playerListener: Player.Listener? = null

    private fun onVideoModelLoaded(model: VideoFileDataModel?) {
        // A null file closes the player, and skipResume is still cleared below.
        if (model == null) {
            finish()
        } else {
            currentVideo = model
            currentFileId = model.fileId
            val mediaItem =
                MediaItem.Builder()
                    .setUri(model.files?.videoUrl)
                    .setMediaId(model.fileId.toString()).build()
            // A stored position with no pending switch means the player still holds this item
            // after a pause, so playback only restarts and the item is not prepared again.
            if (viewModel.playbackPosition != 0L && !skipResume) {
                exoPlayer.play()
                currentFileId = model.fileId
            } else {
                playMediaItem(mediaItem)
                currentFileId = model.fileId
                setTitle("${model.itemData?.movieTitle.orEmpty()}")

                if (model.itemData?.episodeTitle.isNullOrEmpty()) {
                    setTitle(model.itemData?.movieTitle.toString())
                } else {
                    setTitle("${model.itemData?.movieTitle}")
                }
                // The season goes into the genre slot, for example "• 2 " followed by the
                // localized season word.
                if ((currentVideo?.itemData?.episodeSeason) != null) setGenre("• ${currentVideo?.itemData?.episodeSeason} ${getString(StringIds.season)}")
                if ((currentVideo?.itemData?.episodeNumber) != null)
                    // Episode 3 titled "Pilot" gives "• 3 " plus the episode word plus " - Pilot".
                    // Without an episode number the label is cleared.
                    setScore(
                        "• ${currentVideo?.itemData?.episodeNumber} ${getString(StringIds.episode)} ${
                            if (currentVideo?.itemData?.episodeTitle.isNullOrEmpty()) ""
                            else "- ${currentVideo?.itemData?.episodeTitle}"
                        }"
                    )
                else setScore("")
                // Saved positions past three minutes resume ten seconds before where playback stopped
                val startPosition: Long = model.lastPosition!!
                // lastPosition is in seconds and the player uses milliseconds. A value of 600
                // seeks to 590000 ms, while 180 or less starts from the beginning.
                if (startPosition > 180 && !skipResume) {
                    exoPlayer.seekTo(startPosition * 1000 - 10000)
                    showContinueButton()
                    currentFileId = model.fileId
                }
            }
        }
        skipResume = false
    }

    private fun onMovieDetailsLoaded(model: MovieDetailsModel?) {
        // The age limit is interpolated as it stands, even when params is absent.
        model?.let { model ->
            model.files?.let { files ->
                files.posterUrl?.let { loadPoster(it) }
            }
            setAgeLimit("${model.params?.ageLimit}")
        }
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) binding.loadingLottie.show()
        else binding.loadingLottie.hide()
    }

    /**
     * The current position is saved in seconds before the "forward" file is requested. Any stream
     * type other than "hls" falls back to "dash", and the reply comes back through
     * onVideoModelLoaded.
     */
    override fun onNextEpisode() {
        skipResume = true
        viewModel.loadSetToViewHistory(currentVideo?.fileId!!, currentVideo?.movieId!!, ((exoPlayer.currentPosition) / 1000).toInt())
        viewModel.getSwitchedSerialFile(
            currentVideo?.movieId!!,
            currentVideo?.fileId!!,
            "forward",
            videoFormat = when (settings.streamType) {
                "dash" -> "dash"
                "hls" -> "hls"
                else -> "dash"
            }
        )
    }

    override fun onPreviousEpisode() {
        // Within the first 5 s this moves to the previous episode. For example, at 4000 ms it
        // switches, but at 8000 ms it only restarts the current episode.
        if (exoPlayer.currentPosition <= 5000) {
            viewModel.loadSetToViewHistory(currentVideo?.fileId!!, currentVideo?.movieId!!, ((exoPlayer.currentPosition) / 1000).toInt())
            skipResume = true
            viewModel.getSwitchedSerialFile(
                currentVideo?.movieId!!,
                currentVideo?.fileId!!,
                "backward",
                videoFormat = when (settings.streamType) {
                    "dash" -> "dash"
                    "hls" -> "hls"
                    else -> "dash"
                }
            )
        } else {
            exoPlayer.seekToDefaultPosition()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Prevents a later screen from taking the resume branch because of this session's
        // position.
        viewModel.playbackPosition = 0
    }

    override fun onPause() {
        super.onPause()
        // Picture-in-picture mode needs API 24, so older devices always pause, while a
        // picture-in-picture window keeps playing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode) {
            exoPlayer.pause()
        }
        viewModel.playbackPosition = exoPlayer.currentPosition
        if (currentVideo != null) {
            viewModel.loadSetToViewHistory(currentVideo?.fileId!!, currentVideo?.movieId!!, ((exoPlayer.currentPosition) / 1000).toInt())
        }
    }

    override fun onResume() {
        super.onResume()
        applyPlayerViewType("player_view_serials")
        // Observers are removed first so that repeated resumes do not deliver each update twice.
        viewModel.videoFileLiveData.removeObservers(this)
        viewModel.movieDetailsLiveData.removeObservers(this)
        viewModel.errorLiveData.removeObservers(this)
        viewModel.loadingLiveData.removeObservers(this)
        viewModel.videoFileLiveData.observe(this) { model -> onVideoModelLoaded(model) }
        // Plays only when an item is already prepared, since on first launch the item arrives
        // later through the observer.
        if (exoPlayer.mediaItemCount != 0) exoPlayer.play()
        viewModel.movieDetailsLiveData.observe(this) { model -> onMovieDetailsLoaded(model) }
        viewModel.errorLiveData.observe(this) { errorModel -> onErrorMessage(errorModel) }
        viewModel.loadingLiveData.observe(this) { loading -> onLoadingChanged(loading) }
        // The file and details are fetched only on the first resume; afterwards currentVideo is
        // set, and episode switches fetch their own files.
        if (currentVideo == null) {
            viewModel.getSerialFile(movieId, fileId, when (settings.streamType) {
                "dash" -> "dash"
                "hls" -> "hls"
                else -> "dash"
            })
            viewModel.getMovieDetails(movieId)
        }
        playerListener?.let { exoPlayer.removeListener(it) }
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                ToastHelper.showActivityToast(this@SerialsPlayerTVActivity, error.localizedMessage!!)
                super.onPlayerError(error)
            }

            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // When an episode ends, the next one is requested automatically, as the
                // next-episode button does.
                if (Player.STATE_ENDED == state) {
                    onNextEpisode()
                    skipResume = true
                }
            }
        }.also { playerListener = it })
        (exoPlayer.trackSelector as DefaultTrackSelector).setParameters(DefaultTrackSelector.ParametersBuilder().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build())
    }

    private fun onErrorMessage(errorModel: ErrorModel) {
        // Falls back to a generic localized message when the error carries none.
        val message = errorModel.message ?: getString(StringIds.error_something_went_wrong)
        ToastHelper.showActivityToast(this@SerialsPlayerTVActivity, message)
    }
}
