/*
 * Builds a single Transition listener from optional lambdas, so callers supply only the events
 * they care about.
 */
package view.ext

import androidx.transition.Transition

/**
 * Extensions
 */

fun Transition.addTransitionListener(
    onEnd: ((Transition) -> Unit)? = null,
    onResume: ((Transition) -> Unit)? = null,
    onPause: ((Transition) -> Unit)? = null,
    onCancel: ((Transition) -> Unit)? = null,
    onStart: ((Transition) -> Unit)? = null
): Transition {
    // Events without a lambda are ignored, and each lambda receives the transition that fired; the
    // result of addListener is returned so calls can be chained.
    return addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            onEnd?.invoke(transition)
        }

        override fun onTransitionResume(transition: Transition) {
            onResume?.invoke(transition)
        }

        override fun onTransitionPause(transition: Transition) {
            onPause?.invoke(transition)
        }

        override fun onTransitionCancel(transition: Transition) {
            onCancel?.invoke(transition)
        }

        override fun onTransitionStart(transition: Transition) {
            onStart?.invoke(transition)
        }
    })
}
