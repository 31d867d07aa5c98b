/*
 * Plays one movie file through the shared player, resumes from a saved position and shows the
 * movie's rating, poster, genres and age limit. onCreate wires error toasts and the loading
 * animation to the view model. onResume either requests the file or, once a file is loaded, seeks
 * back and resumes play. The file callback builds and starts the media item, then subscribes to
 * details. onPause stores the position in whole seconds for history and in milliseconds in the
 * view model, and onDestroy resets the stored position to zero.
 */
package uz.i_tv.media_player_tv.uiTV.players

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.google.android.exoplayer2.MediaItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.settings.AppPreferences
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import uz.i_tv.core.utils.extensions.hide as remove
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.core_tv.model.ErrorModel2
import uz.i_tv.core_tv.model.details.MovieDetailsModel
import uz.i_tv.core_tv.model.player.VideoFileDataModel
import uz.i_tv.media_player_tv.vm.MoviePlayerVM
import com.google.android.exoplayer2.C

class MoviePlayerTVActivity : BasePlayerTVActivity() {

    private val viewModel: MoviePlayerVM by viewModel()
    private var mediaItem: MediaItem? = null
    /**
     * Stays null until the first file arrives; onResume uses it to choose between loading the file
     * and resuming.
     */
    private var currentMovie: VideoFileDataModel? = null
    private val playerConfig: AppPreferences by inject()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentMovie = null
        Log.d("TAG", "onCreate: $currentMovie")

        viewModel.errorData.observe(this) { showError(it) }

        viewModel.loading.observe(this) { onLoadingChanged(it) }
    }

    override fun onResume() {
        super.onResume()
        applyPlayerViewType("player_view_movie")

        //movies
        if (currentMovie == null) {
            // The file callback sets currentMovie, so later resumes take the seek branch instead
            // of requesting again.
            viewModel.file.observe(this) { onVideoFileLoaded(it) }
        } else {
            // Only reached after a file has loaded; continues from the player's current position.
            val lastPosition = exoPlayer.currentPosition / 1000
            // Past three minutes, play restarts ten seconds earlier; for example, 200500 ms
            // truncates to 200 s and seeks to 190000 ms. At 180 s or less, play continues where it
            // stopped.
            if (lastPosition > 180) {
                exoPlayer.seekTo(lastPosition * 1000 - 10000)
                exoPlayer.play()
                showContinueButton()
            }
            exoPlayer.play()
        }

        if (currentMovie == null) {
            val streamType = playerConfig.streamType
            // "dash" and "hls" pass through unchanged; any other value, null included, falls back
            // to "dash".
            viewModel.getMovieFile(movieId, fileId, if (streamType == "dash") "dash" else if (streamType == "hls") "hls" else "dash")
        }


        // Details are requested on every resume, and subtitles are then turned off by disabling
        // the text track type.
        viewModel.getMovieDetails(movieId) //get movie info
        (exoPlayer.trackSelector as DefaultTrackSelector).setParameters(DefaultTrackSelector.ParametersBuilder().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true).build())

    }

    override fun onPause() {
        super.onPause()
        // Picture-in-picture exists only from API 24, so the SDK check has to come before
        // isInPictureInPictureMode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isInPictureInPictureMode) {
            // Do not pause when in PiP mode
        } else {
            exoPlayer.pause()
        }
        // History takes whole seconds with the fraction dropped, so 95900 ms is sent as 95.
        viewModel.loadSetToViewHistory(fileId, movieId, (exoPlayer.currentPosition / 1000).toInt())
        val currentPosition = exoPlayer.currentPosition
        viewModel.setPlaybackPosition(currentPosition)
    }

    //Cleaning player state and data
    override fun onDestroy() {
        super.onDestroy()
        // Zero means a later launch starts with no carried-over position.
        viewModel.setPlaybackPosition(0)
    }

    private fun onVideoFileLoaded(videoFileData: VideoFileDataModel?) {
        currentMovie = videoFileData
        val videoUrl = videoFileData?.files?.videoUrl
        mediaItem = MediaItem.Builder().setUri(videoUrl).setMediaId("${videoFileData?.fileId}").build()

        // The value is in seconds and is converted to milliseconds for seekTo; for example, 600 s
        // seeks to 590000 ms, ten seconds before the saved point.
        val lastPosition = videoFileData?.lastPosition ?: 0L //sending in seconds
        val title = videoFileData?.itemData?.movieTitle ?: ""
        if (lastPosition > 180) {
            playMediaItem(mediaItem!!)
            setTitle(title)
            exoPlayer.seekTo(lastPosition * 1000 - 10000)
            showContinueButton()
        } else {
            playMediaItem(mediaItem!!)
            setTitle(title)
        }

        // movies details loaded - poster, ganr, rating.
        viewModel.details.observe(this@MoviePlayerTVActivity) { onMovieDetailsLoaded(it) }
    }

    private fun onMovieDetailsLoaded(movieDetails: MovieDetailsModel?) {
        movieDetails?.let {

            // SET RATING
            it.rates?.let { rate ->
                val kinopoiskPhrase = if (rate.kinopoisk != null) {
                    "Кинопоиск - ${movieDetails.rates?.kinopoisk},"
                } else {
                    ""
                }

                val imdbPhrase = if (rate.imdb != null) {
                    " iMDB - ${movieDetails.rates?.imdb},"
                } else {
                    ""
                }

                val itvPhrase = if (rate.itv != null) {
                    " iTV - ${movieDetails.rates?.itv}"
                } else {
                    ""
                }
                // A missing rating leaves its phrase empty but keeps the spaces around it, so gaps
                // can appear between the bullet and the ratings shown.
                setScore("\u2022 $kinopoiskPhrase $imdbPhrase $itvPhrase")
            }


            // SET POSTER
            it.files?.posterUrl?.let { posterUrl ->
                loadPoster(posterUrl)
            }

            // SET GENRE
            val genres: MutableList<String> = mutableListOf()
            // Null genre entries and entries with no name are skipped. joinToString separates
            // names with ", ", and an empty list leaves only the bullet.
            it.genres?.forEach { genreModel ->
                genreModel?.let { genreModel ->
                    genreModel.genreName?.let { name -> genres.add(name) }
                }
            }
            setGenre("\u2022 ${genres.joinToString()}")


            // SET AGE-LIMIT
            setAgeLimit("${it.params?.ageLimit}")
        }
    }

    private fun showError(errorModel: ErrorModel2) {
        Toast.makeText(this, errorModel.message, Toast.LENGTH_LONG).show()
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingLottie.show()
        } else {
            binding.loadingLottie.remove()
        }
    }

    //No used
    override fun onNextEpisode() {

    }

    //No used
    override fun onPreviousEpisode() {

    }
}
