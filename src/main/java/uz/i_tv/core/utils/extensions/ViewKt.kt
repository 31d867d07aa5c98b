package uz.i_tv.core.utils.extensions

import android.animation.Animator
import android.view.View
import android.widget.SeekBar

fun View.show() {
    this.visibility = View.VISIBLE
}

fun View.hide() {
    this.visibility = View.GONE
}

fun View.makeInvisible() {
    this.visibility = View.INVISIBLE
}

fun View.slideUpAndShow() {
    // Move the view down by its own height
    translationY += height
    visibility = View.VISIBLE  // Show the view if it was hidden

    // Animate it back up to its previous position
    animate()
        .translationY(translationY - height)  // Move up by one height
        .setDuration(100)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
}

fun View.slideDownAndHide() {
    // Animate it to move down by its own height
    animate()
        .translationY(translationY + height)  // Move down by one height
        .setDuration(500)
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // After the animation ends, set the view to invisible and reset its translationY
                visibility = View.INVISIBLE
                // height is read again here. If it changed during the 500 ms, the view does not
                // return exactly to its start.
                translationY -= height  // Move back up by one height
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
}

fun SeekBar.onSeekBarChange(
    onStartTrackingTouch: (SeekBar) -> Unit = {},
    onStopTrackingTouch: (SeekBar) -> Unit = {},
    onProgressChanged: (SeekBar, Int, Boolean) -> Unit
) {
    this.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onProgressChanged.invoke(seekBar, progress, fromUser)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            onStartTrackingTouch.invoke(seekBar)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            onStopTrackingTouch.invoke(seekBar)
        }
    })
}
