/*
 * Turns touch gestures on a player screen into changes of volume, brightness, zoom and seek
 * position. onTouchDown hides the indicator views. onSwipeStart shows them or switches the resize
 * mode, then snapshots the current volume and window brightness. onSwipeMove works out each new
 * level from that snapshot plus the swipe distance, so it depends on onSwipeStart having run first
 * for the same swipe. Vertical moves on the right half of the screen set the music stream volume
 * and on the left half the window brightness, while horizontal moves compute a clamped seek
 * target. The callback supplies the lock flag that stops swipe handling and receives tap, finish
 * and playback-start notices.
 */
package player.gesture

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import extensions.hide
import extensions.show
import uz.i_tv.player.R
import uz.i_tv.player.player.players.BasePlayerActivity
import uz.i_tv.player.player.tv.TVPlayerActivity
import uz.i_tv.player.player.utils.OnSwipeTouchListener
import uz.i_tv.player.player.utils.OnSwipeTouchListener.Direction

/**
 * Deprecation warnings are suppressed for the whole class because it reads display metrics through
 * defaultDisplay.getMetrics.
 */
@Suppress("DEPRECATION")
class GestureController(
    private val player: ExoPlayer, private val activity: Activity, private val callback: PlayerGestureCallback?
) : OnSwipeTouchListener() {

    private val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Upper bound of the music stream volume, reread in onSwipeStart and used by onSwipeMove as
     * both the clamp and the progress-bar max.
     */
    private var maxVolume = 0
    /**
     * Brightness is handled on a 0 to 100 scale, so the window's 0..1 brightness maps to whole
     * percentages.
     */
    private var maxBrightness = 0
    /**
     * Volume when the swipe began; each move adds its offset to this value rather than to the
     * current volume, so repeated move events don't accumulate.
     */
    private var startVolume = 0
    /**
     * Window brightness when the swipe began, as a percentage: a window brightness of 0.5 is
     * stored as 50.
     */
    private var startBrightness = 0
    /**
     * Seek position in milliseconds computed by horizontal moves; it holds -1 initially and after
     * every vertical move.
     */
    private var seekTarget = -1f
    /**
     * Signed offset in milliseconds from the current position to seekTarget, recomputed after the
     * target is clamped.
     */
    private var seekDelta = -1f

    init {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // These inherited fields give the scale for vertical swipes and the left/right split used
        // in onSwipeMove.
        screenHeight = displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
        // The system setting uses a 0 to 255 scale and yields -1 when missing; dividing by 255
        // maps it to the window's 0..1 range, so 128 becomes about 0.5.
        val origBrightness =
            Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, -1)
        val window = activity.window
        val lp = window.attributes
        lp.screenBrightness = origBrightness / 255f
        // The attributes object must be assigned back to the window for the new brightness to take
        // effect.
        window.attributes = lp
    }

    /**
     * Hides the indicators when a touch begins, so they reappear only once a swipe starts;
     * TVPlayerActivity is tested first, so it never reaches the branch that also hides
     * onSeekPosition.
     */
    override fun onTouchDown() {
        if (activity is TVPlayerActivity) {
            hide(activity.soundBrightnessProgressBar)
            hide(activity.soundBrightnessImageView)
        } else if (activity is BasePlayerActivity) {
            hide(activity.soundBrightnessProgressBar)
            hide(activity.soundBrightnessImageView)
            hide(activity.binding.onSeekPosition)
        }
    }


    override fun onSwipeStart(dir: Direction) {
        if (maxVolume == -1) maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        if (maxBrightness == -1) {
            maxBrightness = 100
            if (activity.window != null) {
                startBrightness = activity.window.attributes.screenBrightness.times(100).toInt()
            }
        }
        // With no callback, or while locked, the swipe does nothing and the baselines at the end
        // are not refreshed; onSwipeMove checks the same two conditions.
        val cb = callback ?: return
        if (cb.isLocked) return
        when (dir) {
            // Vertical swipes only show the indicator here; each move in onSwipeMove picks the
            // icon and the range.
            Direction.UP, Direction.DOWN -> {
                when (activity) {
                    is TVPlayerActivity -> {
                        show(activity.soundBrightnessProgressBar)
                        show(activity.soundBrightnessImageView)
                    }
                    is BasePlayerActivity -> {
                        show(activity.soundBrightnessProgressBar)
                        show(activity.soundBrightnessImageView)
                    }
                }
            }
            // Horizontal swipes need no setup because every move computes the seek target from the
            // current position.
            Direction.LEFT, Direction.RIGHT -> {
            }
            // Pinch gestures switch between ZOOM, which fills the view and crops the frame, and
            // FIT, which shows the whole frame.
            Direction.ZOOM_IN -> {
                when (activity) {
                    is BasePlayerActivity -> {
                        activity.binding.playerView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                    is TVPlayerActivity -> {
                        activity.binding.playerView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                }
            }
            Direction.ZOOM_OUT -> {
                when (activity) {
                    is BasePlayerActivity -> {
                        activity.binding.playerView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                    is TVPlayerActivity -> {
                        activity.binding.playerView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            }
        }
        // Baselines for onSwipeMove, captured after the direction handling; with a window
        // brightness of 0.42, startBrightness becomes 42.
        maxBrightness = 100
        if (activity.window != null) {
            startBrightness = activity.window.attributes.screenBrightness.times(100).toInt()
        }
        maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    }

    /**
     * Called when a swipe finishes and forwarded as onSwipeTap unless there is no callback or it
     * is locked.
     */
    override fun onSwipeEnd() {
        val cb = callback ?: return
        if (cb.isLocked) return
        cb.onSwipeTap()
    }

    /**
     * Reported even while locked, unlike the swipe handlers.
     */
    override fun onTouchUp() {
        callback?.onGestureFinished()
    }

    /**
     * Called during a swipe with the distance for the given direction; every branch recomputes its
     * result from the stored baselines, not from the previous move.
     */
    override fun onSwipeMove(dir: Direction, distance: Float) {
        val cb = callback ?: return
        if (cb.isLocked) return
        when (dir) {
            Direction.UP, Direction.DOWN -> {
                // A vertical move discards any seek target left by horizontal moves.
                seekTarget = -1f

                // The right half of the screen controls volume, and so does any touch when there
                // is no window whose brightness could be set.
                if (touchX >= screenWidth / 2 || activity.window == null) {
                    //set volume
                    val volumeChange = maxVolume * distance / (screenHeight.toFloat() / 2)
                    var newVolume = startVolume +
                            (if (dir == Direction.DOWN) -volumeChange else volumeChange).toInt()
                    if (newVolume < 0) newVolume = 0 else if (newVolume > maxVolume) newVolume =
                        maxVolume
                    // Flag 0 changes the volume without the system volume panel; the activity's
                    // own indicator is shown below instead.
                    audioManager.setStreamVolume(
                        AudioManager.STREAM_MUSIC,
                        newVolume,
                        0
                    )
                    when (activity) {
                        is BasePlayerActivity -> {
                            activity.soundBrightnessImageView.setImageResource(R.drawable.ic_volume_up)
                            // The bar's range matches the stream's range, so progress can be set
                            // to the raw volume index.
                            activity.soundBrightnessProgressBar.max = maxVolume
                            show(activity.soundBrightnessProgressBar)
                            show(activity.soundBrightnessImageView)
                            // The animated setProgress overload exists only from API 24 (N).
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                activity.soundBrightnessProgressBar.setProgress(newVolume, true)
                            } else {
                                @Suppress("DEPRECATION")
                                activity.soundBrightnessProgressBar.progress = newVolume
                            }
                        }
                        is TVPlayerActivity -> {
                            activity.soundBrightnessImageView.setImageResource(R.drawable.ic_volume_up)
                            activity.soundBrightnessProgressBar.max = maxVolume
                            show(activity.soundBrightnessProgressBar)
                            show(activity.soundBrightnessImageView)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                activity.soundBrightnessProgressBar.setProgress(newVolume, true)
                            } else {
                                @Suppress("DEPRECATION")
                                activity.soundBrightnessProgressBar.progress = newVolume
                            }
                        }
                    }
                } else {
                    if (touchX < screenWidth / 2) {
                        // Same scaling as for volume, on the 0..100 scale: with screenHeight 2000,
                        // an upward move of 300 from 50 gives 50 + 30 = 80, stored as window
                        // brightness 0.8.
                        val brightnessChange = maxBrightness * distance / (screenHeight.toFloat() / 2)
                        var newBrightness = startBrightness +
                                (if (dir == Direction.DOWN) -brightnessChange else brightnessChange).toInt()
                        newBrightness = when {
                            newBrightness < 0 -> 0
                            newBrightness > maxBrightness -> maxBrightness
                            else -> newBrightness
                        }
                        val window = activity.window
                        val lp = window.attributes
                        // Only this window's brightness changes; the system brightness setting is
                        // not written.
                        lp.screenBrightness = newBrightness / 100f
                        window.attributes = lp
                        when (activity) {
                            is BasePlayerActivity -> {
                                activity.soundBrightnessImageView.setImageResource(R.drawable.ic_brightness)
                                activity.soundBrightnessProgressBar.max = maxBrightness
                                show(activity.soundBrightnessProgressBar)
                                show(activity.soundBrightnessImageView)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    activity.soundBrightnessProgressBar.setProgress(
                                        newBrightness,
                                        true
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    activity.soundBrightnessProgressBar.progress = newBrightness
                                }
                            }
                            is TVPlayerActivity -> {
                                activity.soundBrightnessImageView.setImageResource(R.drawable.ic_brightness)
                                activity.soundBrightnessProgressBar.max = maxBrightness
                                show(activity.soundBrightnessProgressBar)
                                show(activity.soundBrightnessImageView)
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    activity.soundBrightnessProgressBar.setProgress(
                                        newBrightness,
                                        true
                                    )
                                } else {
                                    @Suppress("DEPRECATION")
                                    activity.soundBrightnessProgressBar.progress = newBrightness
                                }
                            }
                        }
                    }
                }
            }
            Direction.LEFT, Direction.RIGHT -> {
                // The width is read again on every move instead of reusing screenWidth from init.
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                val widthPixels: Int = metrics.widthPixels

                // Scales the horizontal distance by display width. The factor is the duration itself when
                // the duration is at most 60, and 60000 otherwise. With 60000, width 1080 and distance 108
                // the result is 6000, then 60000 after the x10.
                seekDelta = if (player.duration <= 60) {
                    player.duration * distance * (if (dir == Direction.LEFT) -1f else 1f) / widthPixels
                } else {
                    60f * 1000f * distance * (if (dir == Direction.LEFT) -1f else 1f) / widthPixels
                }
                seekDelta *= 10
                // The target is based on the player's position at the time of each move.
                seekTarget = player.currentPosition + seekDelta
                // Clamps seekTarget to 0..duration.
                if (seekTarget < 0) {
                    seekTarget = 0f
                } else if (seekTarget > player.duration) {
                    seekTarget = player.duration.toFloat()
                }
                // Recomputes seekDelta from the clamped target so the two agree. With the position at 5000
                // and a delta of -8000, the target becomes 0 and the delta -5000.
                seekDelta = seekTarget - player.currentPosition
            }
            // Pinch moves set the same resize modes as onSwipeStart.
            Direction.ZOOM_IN -> {
                when (activity) {
                    is BasePlayerActivity -> {
                        activity.binding.playerView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                    is TVPlayerActivity -> {
                        activity.binding.playerView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                    }
                }
            }
            Direction.ZOOM_OUT -> {
                when (activity) {
                    is BasePlayerActivity -> {
                        activity.binding.playerView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                    is TVPlayerActivity -> {
                        activity.binding.playerView.resizeMode =
                            AspectRatioFrameLayout.RESIZE_MODE_FIT
                    }
                }
            }
        }
    }

    /**
     * A cancelled swipe asks the callback to start playback, unless there is no callback or it is
     * locked.
     */
    override fun onSwipeCancel() {
        val cb = callback ?: return
        if (cb.isLocked) return
        cb.onPlaybackStart()
    }

}
