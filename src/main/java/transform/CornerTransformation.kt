package transform

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/**
 * Blurs a picture (the spoiler cover of an unwatched episode): it is scaled down by [sampling] and
 * back up, then smoothed [radius] times over by the same down-and-up pass.
 */
class CornerTransformation(context: Context, private val radius: Float, private val sampling: Float) : Transformation {
    override val cacheKey: String = "${javaClass.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val w = (input.width / sampling).toInt().coerceAtLeast(1)
        val h = (input.height / sampling).toInt().coerceAtLeast(1)
        var small = Bitmap.createScaledBitmap(input, w, h, true)
        repeat(radius.toInt().coerceAtLeast(1) / 4) {
            small = Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(small, (w / 2).coerceAtLeast(1), (h / 2).coerceAtLeast(1), true), w, h, true)
        }
        return Bitmap.createScaledBitmap(small, input.width, input.height, true)
    }
}
