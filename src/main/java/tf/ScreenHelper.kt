package tf

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Screen sizes in pixels for sizing dialogs.
 */
object ScreenHelper {
    fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels

    fun dpToPx(fragment: Fragment, dp: Int): Int = (dp * fragment.resources.displayMetrics.density).toInt()
}
