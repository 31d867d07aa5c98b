/*
 * Turns a stream of touch events into one direction report per gesture. ACTION_DOWN records the
 * start point. The first ACTION_MOVE that travels farther than the system touch slop sets swiping
 * and reports a direction, taken from the angle between the start point and the current point.
 * ACTION_UP or ACTION_CANCEL reports NOT_DETECTED if no swipe began, then clears the shared start
 * point and flag.
 */
package app.gesture2

import android.content.Context
import com.example.imageviewer.common.gestures.direction.SwipeDirection
import kotlin.math.sqrt

class SwipeDetector(context: Context, private val onDirectionDetected: (SwipeDirection) -> Unit) {
    private val touchSlop: Int = android.view.ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f
    private var downY = 0f
    private var swiping = false

    fun onTouchEvent(event: android.view.MotionEvent) {
        when (event.action) {
            android.view.MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
            }

            android.view.MotionEvent.ACTION_MOVE -> {
                // The swiping flag keeps every later move in the same gesture from reporting
                // again.
                if (!swiping && distanceFromDown(event) > touchSlop) {
                    swiping = true
                    // The direction uses the position at the moment the slop is crossed, not the
                    // point where the finger lifts.
                    onDirectionDetected(getSwipeDirection(downX, downY, event.x, event.y))
                }
            }

            android.view.MotionEvent.ACTION_UP, android.view.MotionEvent.ACTION_CANCEL -> {
                if (!swiping) {
                    // A tap, a drag within the slop, or a cancelled gesture all end here with
                    // NOT_DETECTED.
                    onDirectionDetected(SwipeDirection.NOT_DETECTED)
                }
                downX = 0f
                downY = 0f
                swiping = false
            }
        }
    }

    private fun getSwipeDirection(
        x1: Float, y1: Float,
        x2: Float, y2: Float
    ) = SwipeDirection.get(calculateAngle(x1, y1, x2, y2))

    // Angle of the swipe in degrees, counter-clockwise from the positive x-axis
    private fun calculateAngle(x1: Float, y1: Float, x2: Float, y2: Float): Double {
        // Screen y grows downward, so y1 - y2 flips it. For a swipe straight right, atan2(0, dx)
        // is 0, plus π gives 180°, plus 180 gives 360, and % 360 gives 0. For a swipe straight up,
        // the result is 90. Results fall in [0, 360).
        val angle = Math.atan2((y1 - y2).toDouble(), (x2 - x1).toDouble()) + Math.PI
        return (angle * 180 / Math.PI + 180) % 360
    }

    private fun distanceFromDown(event: android.view.MotionEvent): Float {
        // Only pointer 0 is measured, as a straight-line distance from the down point.
        val dx = event.getX(0) - downX
        val dy = event.getY(0) - downY
        return sqrt(dx * dx + dy * dy)
    }
}
