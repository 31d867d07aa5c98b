/*
 * Gives every Animator.AnimatorListener callback an empty body, so start, end, cancel and repeat
 * events do nothing.
 */
package uz.i_tv.player_tv.ui.content

import android.animation.Animator

class NoOpAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
