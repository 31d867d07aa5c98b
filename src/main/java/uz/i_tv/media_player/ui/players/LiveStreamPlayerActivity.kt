/*
 * Plays a live stream: LiveStreamPlayerVM resolves a URL for the "stream_id" extra, and the first
 * URL it delivers is stored and played. On each resume the activity applies the stream view type
 * and re-subscribes to errors. It requests the URL only while none has arrived. An error shows its
 * message, marks the stream inactive in AppTypeStore and closes the activity.
 */
package uz.i_tv.media_player.ui.players

import android.os.Build
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.MediaItem
import messages.ErrorPresenter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.media_player.vm.LiveStreamPlayerVM

class LiveStreamPlayerActivity : BasePlayerActivity() {
    override val isForceDash: Boolean = true

    /**
     * A missing extra yields 0, and that 0 is still sent to loadLiveStreamUrl.
     */
    private val streamId: Int by lazy {
        intent.getIntExtra("stream_id", 0)
    }
    private val viewModel: LiveStreamPlayerVM by viewModel()
    private var streamUri: String? = null
    private val playerSettings : AppTypeStore by inject()

    override fun releasePlayer() {

    }

    override fun setupPlayerView() {
    }

    override fun onPause() {
        super.onPause()
        // Before API 24 there is no picture-in-picture, so playback always pauses; on later
        // versions it keeps playing only while in picture-in-picture.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !isInPictureInPictureMode
        ) {
            exoPlayer.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        applyViewType("player_view_stream")
        if (streamUri == null) {
            viewModel.streamUrl.observe(this) { url: String ->
                streamUri = url
                val mediaItem = MediaItem.fromUri(url)
                playMediaItem(mediaItem, -1L)
            }
        } else {
            exoPlayer.g()
        }

        // Removing the old observer first stops repeated resumes from stacking error handlers.
        viewModel.error.removeObservers(this)
        viewModel.error.observe(this, Observer { errorDataModel ->
            errorDataModel?.let {
                ErrorPresenter.showError(this, it.message!!)
                playerSettings.setStreamActive(false)
                finish()
            }
        })
        if (streamUri == null) {
            viewModel.loadLiveStreamUrl(streamId)
        }
    }
}
