// Stand-in for the custom-qr-generator library (see QrData.kt).
package com.github.alexzhirkevich.customqrgenerator.vector.style

sealed class QrVectorColor {
    data class Solid(val color: Int) : QrVectorColor()
}
