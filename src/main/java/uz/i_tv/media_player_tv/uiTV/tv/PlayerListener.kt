/*
 * Mirrors ExoPlayer events on the TV player screen through the activity passed in. Loading and
 * buffering drive a loading animation, errors are logged and hide it, and the playing state sets
 * keep-screen-on and the play/pause icon.
 */
package uz.i_tv.media_player_tv.uiTV.tv

import android.util.Log
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import uz.i_tv.core.utils.extensions.hide
import uz.i_tv.core.utils.extensions.show
import uz.i_tv.media_player_tv.R.drawable as DrawableRes

class PlayerListener(private val activity: TVPlayerActivityTV) : Player.Listener {
    override fun onIsLoadingChanged(isLoading: Boolean) {
        // When isLoading is false, neither branch runs, so the animation keeps its current
        // visibility.
        if (isLoading && !activity.exoPlayerInstance.isPlaying) {
            activity.binding.loadingLottie.show()
        } else if (isLoading && activity.exoPlayerInstance.isPlaying) {
            activity.binding.loadingLottie.hide()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        Log.e("TV_PLAYER", error.stackTraceToString())
        activity.binding.loadingLottie.hide()
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only buffering and ready change the animation; idle and ended leave it as it is.
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                activity.binding.loadingLottie.show()
            }

            Player.STATE_READY -> {
                activity.binding.loadingLottie.hide()
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // The display is kept awake only while video plays and may sleep once playback stops.
            activity.binding.tvPlayerControlView.keepScreenOn = true
            activity.playAndPauseButton.setImageResource(DrawableRes.pause)
        } else {
            activity.binding.tvPlayerControlView.keepScreenOn = false
            activity.playAndPauseButton.setImageResource(DrawableRes.play)
        }
    }
}
