/*
 * Converts a square byte grid into a QrCodeMatrix and reports, for one cell, which of its eight
 * neighbours compare equal to it under b.
 */
package mivevan

import bytegrid.ByteGrid
import com.github.alexzhirkevich.customqrgenerator.encoder.QrCodeMatrix
import com.github.alexzhirkevich.customqrgenerator.style.d_2

// A neighbour outside the matrix counts as not matching.
fun QrCodeMatrix.getNeighborMatches(x: Int, y: Int): d_2 {
    // Each comparison is wrapped in its own runCatching, so any exception turns only that
    // neighbour false. The eight flags go to d_2 positionally, so their order must match its
    // parameters.
    return d_2(
        runCatching { b(x - 1, y - 1) == b(x, y) }.getOrDefault(false),
        runCatching { b(x - 1, y + 1) == b(x, y) }.getOrDefault(false),
        runCatching { b(x, y - 1) == b(x, y) }.getOrDefault(false),
        runCatching { b(x - 1, y) == b(x, y) }.getOrDefault(false),
        runCatching { b(x, y + 1) == b(x, y) }.getOrDefault(false),
        runCatching { b(x + 1, y - 1) == b(x, y) }.getOrDefault(false),
        runCatching { b(x + 1, y) == b(x, y) }.getOrDefault(false),
        runCatching { b(x + 1, y + 1) == b(x, y) }.getOrDefault(false)
    )
}

fun ByteGrid.toQrCodeMatrix(): QrCodeMatrix {

    // Only square grids are accepted: a 3 by 2 grid throws IllegalStateException. This check is
    // what lets both loops run up to width.
    if (width != height) {
        error("Non-square qr byte matrix")
    }

    val matrix = QrCodeMatrix(width)
    for (x in 0 until width) {
        for (y in 0 until width) {
            // Only the byte value 1 becomes DarkPixel; 0 and every other value become Background.
            matrix.d(
                x,
                y,
                if (get(x, y) == 1.toByte()) {
                    QrCodeMatrix.PixelType.DarkPixel
                } else {
                    QrCodeMatrix.PixelType.Background
                }
            )
        }
    }
    return matrix
}
