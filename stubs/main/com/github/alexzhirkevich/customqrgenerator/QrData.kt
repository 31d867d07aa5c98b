// Stand-in for the custom-qr-generator library (not served by the registry): QR data, options and a
// drawable of the code drawn with ZXing's encoder.
package com.github.alexzhirkevich.customqrgenerator

sealed class QrData {
    data class Text(val value: String) : QrData()
    data class Url(val url: String) : QrData()
}
