/*
 * Freezes a ScaleAnimation by moving its start time forward on every frame while paused, so the
 * elapsed time the superclass sees stays fixed; pause and resume only flip the flag.
 */
package animations

import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

/**
 * A scale animation that can be paused and resumed where it stopped (the story progress bars).
 */
class ProgressAnimation(
    fromX: Float, toX: Float, fromY: Float, toY: Float,
    pivotXType: Int, pivotXValue: Float, pivotYType: Int, pivotYValue: Float
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotXValue, pivotYType, pivotYValue) {
    private var elapsedAtPause = 0L
    private var paused = false

    override fun getTransformation(currentTime: Long, outTransformation: Transformation, scale: Float): Boolean {
        if (paused && elapsedAtPause == 0L) {
            elapsedAtPause = currentTime - startTime
        }
        if (paused) {
            // E.g. paused with start 1000 at time 1300: 300 is kept, so at time 2000 start becomes
            // 1700 and progress stays at 300 ms.
            startTime = currentTime - elapsedAtPause
        }
        return super.getTransformation(currentTime, outTransformation, scale)
    }

    fun pause() {
        if (paused) return
        elapsedAtPause = 0
        paused = true
    }

    fun resume() {
        paused = false
    }
}
