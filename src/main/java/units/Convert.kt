package units

import kotlin.math.roundToInt

/** A dimension read from resources (pixels, as a Float) as a whole number of pixels. */
fun convert(px: Float): Int = px.roundToInt()
