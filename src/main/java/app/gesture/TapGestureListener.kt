/*
 * Adapts optional single- and double-tap lambdas to GestureDetector; a null handler returns false,
 * so the event is not consumed. A single tap is confirmed only after no second tap follows.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(
    private val singleTapHandler: ((MotionEvent) -> Boolean)?,
    private val doubleTapHandler: ((MotionEvent) -> Boolean)?,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(event: MotionEvent): Boolean {
        return this.doubleTapHandler?.invoke(event) ?: false
    }

    override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
        return this.singleTapHandler?.invoke(event) ?: false
    }
}
