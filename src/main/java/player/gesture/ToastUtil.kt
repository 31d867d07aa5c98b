/*
 * Helpers that convert dp to pixels and show a custom toast at the top of the screen.
 */
package player.gesture

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import android.view.Gravity
import android.widget.Toast
import app.ui.binding.SuccessToastBinding

object ToastUtil {
    /**
     * Converts using the system display metrics, not an activity's; for example, 8 dp at density
     * 2.0 gives 16 px.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics
        )
    }

    /**
     * Shows a long toast whose view is the inflated success layout with the message in its text
     * view; a null message shows empty text.
     */
    inline fun showToast(activity: Activity, message: String?) {
        with(SuccessToastBinding.inflate(activity.layoutInflater)) {
            text.text = message
            Toast(activity).also {
                it.setGravity(Gravity.TOP, 0, 0)
                it.duration = Toast.LENGTH_LONG
                it.view = root
            }.show()
        }
    }
}
