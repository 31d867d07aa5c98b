/*
 * Turns raw touch events into swipe, swipe-progress, double-tap and release callbacks for a
 * subclass to implement. A press is read as DOWN, then MOVE events that lock onto one axis once
 * the finger travels past 100 pixels, then UP. The subclass is expected to fill width and height,
 * which the UP branch uses to split double taps into left and right halves.
 */
package uz.i_tv.media_player.utils

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

abstract class OnSwipeTouchListener : View.OnTouchListener {
    enum class Direction { LEFT, RIGHT, UP, DOWN}

    /**
     * Subclasses can read where the gesture began but only onTouch moves it.
     */
    protected var startX = 0f
        private set
    private var startY = 0f
    protected var width: Int = 0
    protected var height: Int = 0

    /**
     * Set once, when the axis locks, and not moved afterwards.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var swipeAxis = 0 // 0 = undecided, 1 = horizontal, 2 = vertical
    private var lastTouchTime = 0L
    private val doubleTapWindow = 300L // ms

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action and event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                startY = event.y
                swipeAxis = 0
            }

            MotionEvent.ACTION_MOVE -> {
                // Before the lock, deltas are measured from the press point, and after it from the
                // lock point, so progress restarts there. Down at x=0 and a move to 120 lock
                // horizontal and report onSwiping(RIGHT, 120); a later move to 150 reports 30.
                val dx = if (swipeAxis == 0) event.x - startX else event.x - lastX
                val dy = if (swipeAxis == 0) event.y - startY else event.y - lastY

                // Horizontal is tested first, so a move past 100 on both axes counts as
                // horizontal.
                if (swipeAxis == 0 && abs(dx) > 100) {
                    swipeAxis = 1
                    lastX = event.x
                    lastY = event.y
                    if (dx > 0) onSwipe(Direction.RIGHT) else onSwipe(Direction.LEFT)
                } else if (swipeAxis == 0 && abs(dy) > 100) {
                    swipeAxis = 2
                    lastX = event.x
                    lastY = event.y
                    if (dy > 0) onSwipe(Direction.DOWN) else onSwipe(Direction.UP)
                }

                if (swipeAxis == 1) {
                    if (dx > 0) onSwiping(Direction.RIGHT, dx) else onSwiping(Direction.LEFT, -dx)
                } else if (swipeAxis == 2) {
                    if (dy > 0) onSwiping(Direction.DOWN, dy) else onSwiping(Direction.UP, -dy)
                }
            }

            MotionEvent.ACTION_UP -> {
                val currentTime = System.currentTimeMillis()
                // The window runs from the previous release, not the previous press. Every release
                // outside it calls onLongPress, however long the press lasted.
                if (currentTime - lastTouchTime < doubleTapWindow) {
                    // Double tap
                    if (startX < width / 2) onTapLeft()
                    else if (startX >= width / 2) onTapRight()
                } else {
                    onLongPress()
                }
                // Stored on every release, so three quick taps give two double-tap callbacks.
                lastTouchTime = currentTime
                onTouchEnd()
            }
        }
        // Claiming every event, DOWN included, keeps the MOVE and UP events of the gesture coming
        // to this listener.
        return true
    }


    abstract fun onSwipe(direction: Direction)

    abstract fun onTouchEnd()

    abstract fun onTapLeft()

    abstract fun onLongPress()

    abstract fun onTapRight()

    abstract fun onSwiping(direction: Direction, value: Float)
}
