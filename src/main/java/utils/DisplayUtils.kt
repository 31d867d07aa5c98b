/*
 * Reads the screen's height and width in pixels from the context's display metrics; screenHeight
 * and screenWidth just delegate to the get forms.
 */
package utils

import android.content.Context

/**
 * Screen size in pixels.
 */
object DisplayUtils {
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    fun screenHeight(context: Context): Int = getScreenHeight(context)
    fun screenWidth(context: Context): Int = getScreenWidth(context)
}
