/*
 * Draws one horizontal progress bar per story and animates them in sequence. setStoriesCount
 * rebuilds the bars, and setAllStoryDuration sets their fill time. startStoriesFrom fills earlier
 * bars and starts the chosen one, and each finished animation starts the next bar and tells the
 * listener. skip and reverse move the current index by hand; pause, resume and destroy act on the
 * running animators.
 */
package uz.i_tv.player.customView

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * A row of bars, one per story; the current bar fills over its duration, then the listener hears
 * onNextStory, or onStoriesComplete after the last one.
 */
class StoriesProgressView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface StoriesListener {
        fun onNextStory()
        fun onPreviousStory()
        fun onStoriesComplete()
    }

    inner class PausableProgressBar(context: Context) :
        ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal) {
        private var duration = 4000L
        var animator: ValueAnimator? = null

        init {
            // Progress runs from 0 to 1000, so a 4000 ms story advances one step about every 4 ms.
            max = 1000
        }

        fun setDuration(value: Long) {
            duration = value
        }

        fun start(onEnd: () -> Unit) {
            animator?.cancel()
            animator = ValueAnimator.ofInt(0, max).apply {
                this.duration = this@PausableProgressBar.duration
                interpolator = LinearInterpolator()
                addUpdateListener { progress = it.animatedValue as Int }
                addListener(object : AnimatorListenerAdapter() {
                    // Android calls onAnimationEnd after a cancel too; this flag keeps a cancelled
                    // bar, such as one cleared by skip, from advancing to the next story.
                    private var cancelled = false
                    override fun onAnimationCancel(animation: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        if (!cancelled) onEnd()
                    }
                })
                start()
            }
        }

        fun clear(full: Boolean) {
            animator?.cancel()
            animator = null
            progress = if (full) max else 0
        }
    }

    private val bars = ArrayList<PausableProgressBar>()
    private var listener: StoriesListener? = null
    private var current = -1

    init {
        orientation = HORIZONTAL
    }

    fun setStoriesCount(count: Int, position: Int) {
        removeAllViews()
        bars.forEach { it.clear(false) }
        bars.clear()
        repeat(count) {
            val bar = PausableProgressBar(context)
            addView(bar, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { setMargins(2, 0, 2, 0) })
            bars.add(bar)
        }
        // current stays one before position until play sets it; with position 0 it is -1, so skip
        // and reverse do nothing before stories start.
        current = position - 1
    }

    /**
     * Applies only to bars that already exist, so it must follow setStoriesCount.
     */
    fun setAllStoryDuration(duration: Long) = bars.forEach { it.setDuration(duration) }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    fun getProgressBar(index: Int): PausableProgressBar = bars[index]

    fun startStories() = startStoriesFrom(0)

    fun startStoriesFrom(from: Int) {
        if (bars.isEmpty()) return
        // Example: five bars started from 2 leave bars 0 and 1 full and bars 2 to 4 empty; from
        // must be a valid index.
        bars.forEachIndexed { i, bar -> bar.clear(i < from) }
        play(from)
    }

    private fun play(index: Int) {
        current = index
        bars[index].start {
            if (index == bars.lastIndex) listener?.onStoriesComplete()
            else {
                // The next bar starts before the listener hears onNextStory, so current already
                // points at the new story inside that callback.
                play(index + 1)
                listener?.onNextStory()
            }
        }
    }

    fun skip() {
        if (current !in bars.indices) return
        // Filling the bar cancels its animator, so its end callback cannot advance a second time.
        bars[current].clear(true)
        if (current == bars.lastIndex) listener?.onStoriesComplete()
        else {
            play(current + 1)
            listener?.onNextStory()
        }
    }

    fun reverse() {
        if (current !in bars.indices) return
        bars[current].clear(false)
        if (current > 0) {
            bars[current - 1].clear(false)
            play(current - 1)
            listener?.onPreviousStory()
        } else play(0)
    }

    fun pause() {
        // getOrNull covers current being -1 before any story has played.
        bars.getOrNull(current)?.animator?.pause()
    }

    fun resume() {
        bars.getOrNull(current)?.animator?.resume()
    }

    fun destroy() = bars.forEach { it.animator?.cancel() }
}
