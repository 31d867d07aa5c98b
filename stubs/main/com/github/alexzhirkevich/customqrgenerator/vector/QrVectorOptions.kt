// Stand-in for the custom-qr-generator library (see QrData.kt).
package com.github.alexzhirkevich.customqrgenerator.vector

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor

class QrVectorColors(val dark: QrVectorColor) {
    class Builder {
        var dark: QrVectorColor = QrVectorColor.Solid(0xFF000000.toInt())
    }
}

class QrVectorOptions(val colors: QrVectorColors) {
    class Builder {
        private var colors = QrVectorColors.Builder()
        fun colors(block: QrVectorColors.Builder.() -> Unit) {
            colors = QrVectorColors.Builder().apply(block)
        }
        fun build() = QrVectorOptions(QrVectorColors(colors.dark))
    }
}

fun createQrVectorOptions(block: QrVectorOptions.Builder.() -> Unit): QrVectorOptions =
    QrVectorOptions.Builder().apply(block).build()

/** The code drawn with ZXing's encoder: one pixel per module (quiet zone included) in the dark colour on white, scaled unsmoothed. */
fun QrCodeDrawable(context: Context, data: QrData, options: QrVectorOptions = createQrVectorOptions {}): Drawable {
    val m = QRCodeWriter().encode(when (data) { is QrData.Text -> data.value; is QrData.Url -> data.url }, BarcodeFormat.QR_CODE, 0, 0)
    val dark = (options.colors.dark as QrVectorColor.Solid).color
    // Only the dark colour is used; the library also styles the light colour, the finder balls and
    // frames, and module shapes.
    val px = IntArray(m.width * m.height) { if (m[it % m.width, it / m.width]) dark else android.graphics.Color.WHITE }
    return BitmapDrawable(context.resources, Bitmap.createBitmap(px, m.width, m.height, Bitmap.Config.ARGB_8888)).apply { isFilterBitmap = false }
}
