/*
 * Shows another ImageView's bitmap in this one; a null source, or a missing or non-bitmap
 * drawable, leaves this view unchanged.
 */
package view.ext

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView

fun ImageView.copyDrawableBitmap(from: ImageView?) {
    val drawable = from?.drawable ?: return
    if (drawable !is BitmapDrawable) return
    setImageBitmap(drawable.bitmap)
}
