// Stand-in for the custom-qr-generator library (see QrData.kt).
package com.github.alexzhirkevich.customqrgenerator.vector

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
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

/** A plain placeholder in the code's dark colour. */
fun QrCodeDrawable(context: Context, data: QrData, options: QrVectorOptions = createQrVectorOptions {}): Drawable =
    ColorDrawable((options.colors.dark as QrVectorColor.Solid).color)
