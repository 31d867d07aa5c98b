/*
 * Plays one movie file that MoviePlayerVM fetches by movie ID, file ID and a stream format read
 * from AppTypeStore. On the first resume it subscribes to the file, the error and the loading
 * LiveData, then requests the file. When the file arrives, playback starts at 0 and a saved
 * position is offered through the continue button. Every pause reports the current position to the
 * view model, and destroy resets it to 0. Errors show a toast, dismiss the loading dialog and
 * leave the screen.
 */
package uz.i_tv.media_player.ui.players

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.MediaItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.model.SetLastPositionDataModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.core.utils.Utils
import uz.i_tv.media_player.vm.MoviePlayerVM

class MoviePlayerActivity : BasePlayerActivity() {
    private val viewModel: MoviePlayerVM by viewModel()
    /**
     * Null means no file has been received yet, which makes onResume subscribe and call
     * getMovieFile instead of g.
     */
    private var videoFile: VideoFileDataModel? = null
    private val progressDialog: AlertDialog by lazy { Utils.createActivityLoadingDialog(this) }
    private lateinit var mediaItem: MediaItem
    private val playerSettings : AppTypeStore by inject()

    override fun setupPlayerView() {
    }

    override fun releasePlayer() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoFile = null

        Log.d("TAG", "onCreate: $videoFile")

    }

    override fun onDestroy() {
        super.onDestroy()
        // Overwrites the position that onPause handed to setPosition with 0.
        viewModel.setPosition(0)
    }

    override fun onPause() {
        super.onPause()
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
            !isInPictureInPictureMode
        )  exoPlayer.pause()
        // The position is reported on every pause, even in picture-in-picture where playback
        // continues. It goes once as a model keyed by file and movie ID and once through
        // setPosition.
        viewModel.setLastPosition(
            SetLastPositionDataModel(
                fileId = getFileId(),
                movieId = getMovieId(),
                lastPosition = exoPlayer.currentPosition
            )
        )
        viewModel.setPosition(
            exoPlayer.currentPosition
        )
    }

    override fun onResume() {
        super.onResume()
        applyViewType("player_view_movie")
        if (videoFile == null) {
            viewModel.videoFile.observe(this, Observer { file ->
                videoFile = file
                val videoMediaItem = MediaItem.Builder()
                    .setUri(file.files!!.videoUrl!!)
                    .setMediaId(file.fileId.toString())
                    .build()
                mediaItem = MediaItem.Builder()
                    .setUri(file.files!!.videoUrl!!)
                    .setMediaId(file.fileId.toString())
                    .build()

                // Both branches start at 0, and a saved position only adds the continue button.
                // With lastPosition 90000, playback starts at 0 and 90000 goes to
                // showContinueButton. With 0, no button appears. A null lastPosition throws here.
                when (file.lastPosition!! > 0) {
                    true  -> {
                        playMediaItem(
                            mediaItem = videoMediaItem,
                            startPositionMs = 0L
                        )
                        setTitle(file.itemData!!.movieTitle!!)
                        showContinueButton(file.lastPosition)

                    }

                    false -> {
                        playMediaItem(
                            mediaItem = videoMediaItem,
                            startPositionMs = 0L
                        )
                        setTitle(file.itemData!!.movieTitle!!)

                    }

                }
            })
        } else {
            exoPlayer.g()
        }

        // Removing before observing keeps repeated resumes from registering duplicate error and
        // loading handlers.
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this) {
            Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
            progressDialog.dismiss()
            onBackPressed()
        }
        viewModel.loading.removeObservers(this)
        viewModel.loading.observe(this) {
            // Leave the dialog alone once the activity is going away
            if (isFinishing) return@observe
            if (it) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }
        if (videoFile == null) {
            viewModel.getMovieFile(
                getMovieId(),
                getFileId(),
                when(playerSettings.getStreamFormat()){
                    "dash" -> "dash"
                    "hls"  -> "hls"
                    else   -> "dash"
                }
            )
        }
    }
}
