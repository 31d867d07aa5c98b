package uz.i_tv.core.utils.cascade

import android.graphics.drawable.GradientDrawable

/**
 * A solid background with rounded corners, for the popup menus.
 */
class RoundedBackgroundDrawable(color: Int, radius: Float) : GradientDrawable() {
    init {
        setColor(color)
        cornerRadius = radius
    }
}
