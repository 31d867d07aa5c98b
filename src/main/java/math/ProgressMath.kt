package math

import kotlin.math.roundToInt

/**
 * A float percentage or size as the whole number a progress view or offset takes.
 */
object ProgressMath {
    fun round(value: Float): Int = value.roundToInt()

    fun roundToInt(value: Float): Int = value.roundToInt()

    fun toProgress(percent: Float): Int = percent.roundToInt()
}
