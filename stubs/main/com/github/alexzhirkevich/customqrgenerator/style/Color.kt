// Stand-in for the custom-qr-generator library (see QrData.kt).
package com.github.alexzhirkevich.customqrgenerator.style

fun Color(v: Long): Int = v.toInt()
