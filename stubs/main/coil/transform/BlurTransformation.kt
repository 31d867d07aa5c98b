// Stand-in for coil 1's BlurTransformation, which coil 2 (the version served) no longer ships:
// it blurs coarsely by scaling the bitmap down by `sampling` and back up with filtering.
package coil.transform

import android.content.Context
import android.graphics.Bitmap
import coil.size.Size

class BlurTransformation(context: Context, private val radius: Float = 10f, private val sampling: Float = 1f) : Transformation {
    override val cacheKey: String = "BlurTransformation-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val w = (input.width / sampling).toInt().coerceAtLeast(1)
        val h = (input.height / sampling).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(Bitmap.createScaledBitmap(input, w, h, true), input.width, input.height, true)
    }
}
