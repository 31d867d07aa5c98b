/*
 * Draws one progress segment. start() runs a linear animation on the front view over duration and
 * reports its start and end through the ProgressCallback. The back view shows a filled or empty
 * bar when no run is shown. pause and resume pass through to the current animation, and finish
 * drops it. setMax and reset cancel a run without a callback, while finishFilled and finishEmpty
 * go through clear, which also calls onEnd.
 */
package uz.i_tv.core.utils.stories

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import uz.i_tv.core.R
import animations.ProgressAnimation

class PausableProgressBar(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    interface ProgressCallback {
        fun onStart()
        fun onEnd()
    }

    private var callback: ProgressCallback? = null
    private var frontProgressView: View? = null
    private var backProgressView: View? = null
    private var animation: ProgressAnimation? = null
    /**
     * Milliseconds per run. start() turns zero or negative values into 4000, so setDuration(0)
     * followed by start() still runs for 4 seconds.
     */
    private var duration: Long = 4000
    private var isPaused = false

    init {
        LayoutInflater.from(context).inflate(R.layout.progressBar, this)
        frontProgressView = findViewById(R.id.progress)
        backProgressView = findViewById(R.id.background)
    }

    fun setCallback(callback: ProgressCallback) {
        this.callback = callback
    }

    fun setDuration(duration: Long) {
        this.duration = duration
        // With an existing animation the run restarts from zero at the new length; with none, the
        // value waits for the next start().
        if (animation != null) {
            animation = null
            start()
        }
    }

    // Shows the back bar filled (or hides it), stops the animation and reports the end.
    private fun clear(isMax: Boolean) {
        if (isMax) {
            backProgressView!!.setBackgroundResource(R.drawable.progressFilled)
        }
        backProgressView!!.visibility = if (isMax) VISIBLE else GONE
        // onEnd is called here only when an animation exists. Its listener is removed first so
        // onAnimationEnd cannot report a second end, and the reference stays set, unlike in
        // finish().
        animation?.run {
            setAnimationListener(null)
            cancel()
            callback?.onEnd()
        }
    }

    fun finish() {
        animation?.run {
            setAnimationListener(null)
            cancel()
        }
        // With the reference null, later pause(), resume() and setDuration() do nothing until
        // start() runs again.
        animation = null
    }

    fun resume() {
        animation?.resume()
    }

    fun pause() {
        animation?.pause()
    }

    /**
     * Unlike finishFilled(), this cancels without calling onEnd.
     */
    fun setMax() {
        backProgressView!!.setBackgroundResource(R.drawable.progressFilled)
        backProgressView!!.visibility = VISIBLE
        animation?.run {
            setAnimationListener(null)
            cancel()
        }
    }

    fun finishFilled() {
        clear(true)
    }

    /**
     * Shows the empty back bar and cancels without a callback, while finishEmpty() hides the back
     * bar and calls onEnd.
     */
    fun reset() {
        backProgressView!!.setBackgroundResource(R.drawable.progressEmpty)
        backProgressView!!.visibility = VISIBLE
        animation?.run {
            setAnimationListener(null)
            cancel()
        }
    }

    fun finishEmpty() {
        clear(false)
    }

    fun start() {
        // Hidden so that only the animated front view is seen during the run.
        backProgressView!!.visibility = GONE
        if (duration <= 0L) duration = 4000
        isPaused = false

        animation = ProgressAnimation(
            0f, 1f, 1f, 1f,
            Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            setDuration(this@PausableProgressBar.duration)
            interpolator = LinearInterpolator()
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {
                    // isPaused works as a started flag here, so onStart fires once per run until
                    // onAnimationEnd or the next start() clears it.
                    if (this@PausableProgressBar.isPaused) return
                    this@PausableProgressBar.isPaused = true
                    frontProgressView!!.visibility = VISIBLE
                    this@PausableProgressBar.callback?.onStart()
                }

                override fun onAnimationEnd(animation: Animation) {
                    this@PausableProgressBar.isPaused = false
                    this@PausableProgressBar.callback?.onEnd()
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            // Keeps the final state after the run ends, so the front bar stays full.
            fillAfter = true
        }

        frontProgressView!!.startAnimation(animation)
    }

}
