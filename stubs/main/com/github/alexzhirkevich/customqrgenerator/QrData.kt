// Stand-in for the custom-qr-generator library (not served by the registry): QR data, options and a
// plain placeholder drawable in place of the drawn code.
package com.github.alexzhirkevich.customqrgenerator

sealed class QrData {
    data class Text(val value: String) : QrData()
    data class Url(val url: String) : QrData()
}
