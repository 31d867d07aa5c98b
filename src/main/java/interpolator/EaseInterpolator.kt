package interpolator

import android.view.animation.Interpolator
import kotlin.math.PI
import kotlin.math.cos

/**
 * Starts and ends slowly (ease in and out).
 */
class EaseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = (cos((input + 1) * PI) / 2 + 0.5).toFloat()
}
