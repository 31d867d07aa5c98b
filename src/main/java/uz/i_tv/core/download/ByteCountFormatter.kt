/*
 * Turns a byte count into a readable string with two decimals and the largest binary unit whose
 * value is above one.
 */
package uz.i_tv.core.download

import java.text.DecimalFormat

object ByteCountFormatter {
    fun format(dataUsed: Long): String {

        val kb: Double = dataUsed.toDouble() / 1024.0

        val mb: Double = kb / 1024.0

        val gb: Double = mb / 1024.0

        val tb: Double = gb / 1024.0

        val decimalFormat = DecimalFormat("0.00")

        // The checks are strict, so 1536 gives kb 1.5 and "1.50 KB", while exactly 1024 gives kb
        // 1.0 and falls through to "1024.00 Bytes".
        return when {

            tb > 1 ->
                decimalFormat.format(tb).toString() + " TB"

            gb > 1 ->
                decimalFormat.format(gb).toString() + " GB"

            mb > 1 ->
                decimalFormat.format(mb).toString() + " MB"

            kb > 1 ->
                decimalFormat.format(kb).toString() + " KB"

            else ->
                decimalFormat.format(dataUsed.toDouble()).toString() + " Bytes"

        }

    }
}
