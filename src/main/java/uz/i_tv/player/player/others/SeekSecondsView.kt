package uz.i_tv.player.player.others

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

/** The seek overlay of the players: shows the seconds skipped while it animates. */
class SeekSecondsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val textView = TextView(context).also { addView(it) }
    var seconds = 0
        private set
    var animating = false
        private set

    fun setSeconds(value: Int) {
        seconds = value
        textView.text = value.toString()
    }

    fun startAnimating() { animating = true }
    fun stopAnimating() { animating = false }
    fun start() = startAnimating()
    fun stop() = stopAnimating()
    fun startSeekAnimation() = startAnimating()
    fun stopSeekAnimation() = stopAnimating()
}
