/*
 * Maps touches on a story page to tap or hold callbacks; set as a view's touch listener, it
 * forwards every event to a gesture detector built over the activity.
 */
package pager

import android.annotation.SuppressLint
import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/**
 * Touches on a story page: a tap on the left third, the right third or the middle, and a hold.
 */
abstract class GestureListener(activity: Activity) : View.OnTouchListener {
    private val detector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
        // Answering true to the down event lets the detector follow the gesture to a tap or long
        // press.
        override fun onDown(e: MotionEvent) = true

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val width = activity.window.decorView.width
            when {
                // Thirds come from the window width: at 1080 px, x below 360 is left, above 720
                // right, anything between the middle.
                e.x < width / 3f -> onLeftTap()
                e.x > width * 2 / 3f -> onRightTap()
                else -> onTap()
            }
            return true
        }

        override fun onLongPress(e: MotionEvent) = onHold()
    })

    abstract fun onLeftTap()
    abstract fun onRightTap()
    abstract fun onHold()
    abstract fun onTap()

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = detector.onTouchEvent(event)
}
