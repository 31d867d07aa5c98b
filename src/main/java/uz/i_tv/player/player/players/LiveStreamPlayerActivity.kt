/*
 * Plays one live stream: the stream id from the intent goes to LiveStreamPlayerVM, and the URL it
 * publishes becomes a MediaItem that the base activity plays. Errors from the same view model end
 * the screen, and the navigation and swipe hooks do nothing.
 */
package uz.i_tv.player.player.players

import android.os.Build
import android.os.Bundle

import com.google.android.exoplayer2.MediaItem

import org.koin.androidx.viewmodel.ext.android.viewModel

import uz.i_tv.core.model.ErrorModel
import uz.i_tv.media_player.vm.LiveStreamPlayerVM

class LiveStreamPlayerActivity : BasePlayerActivity() {


    private var pipEnabled = true

    /**
     * A missing extra yields 0, which is still sent to loadStreamUrl.
     */
    private val streamId by lazy { intent.getIntExtra("stream_id", 0) }
    private var streamUrl: String? = null

    override fun isLiveStream(): Boolean = pipEnabled

    private val liveStreamVm: LiveStreamPlayerVM by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupViewType("player_view_stream")

        liveStreamVm.getStreamUrl().observe(this, ::loadStream)
        liveStreamVm.errors.observe(this, ::showError)

        // This is called after both observers are attached, so its URL or error reaches loadStream
        // or showError.
        liveStreamVm.loadStreamUrl(streamId)
    }

    private fun loadStream(url: String) {
        streamUrl = url
        val item = MediaItem.fromUri(url)
        playMediaItem(item)
    }

    private fun showError(error: ErrorModel?) {
        // A null error is ignored, and the screen stays open.
        val error = error ?: return
        showToast(error.message)
        finish()
    }

    override fun onPlaybackStart() {}

    override fun playNext() {}

    override fun playPrevious() {}

    override fun onSwipeTap() {}

    override fun onBackRequested() {
        finish()
    }

    override fun onPause() {
        super.onPause()
        // Playback only continues while in picture-in-picture mode.
        if (
            Build.VERSION.SDK_INT < Build.VERSION_CODES.N ||
            !isInPictureInPictureMode
        ) {
            exoPlayerInstance.pause()
        }
    }
}
