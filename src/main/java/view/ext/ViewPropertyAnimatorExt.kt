/*
 * Sets one animator listener built from optional end and start lambdas.
 */
package view.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator

fun ViewPropertyAnimator.setListeners(
    onEnd: ((Animator) -> Unit)? = null,
    onStart: ((Animator) -> Unit)? = null
): ViewPropertyAnimator {
    // setListener replaces any listener already on this animator, and the animator is returned for
    // chaining.
    return setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            onEnd?.invoke(animation)
        }

        override fun onAnimationStart(animation: Animator) {
            onStart?.invoke(animation)
        }
    })
}
