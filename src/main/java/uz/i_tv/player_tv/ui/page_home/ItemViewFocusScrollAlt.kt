/*
 * Centers the given item view vertically on screen, waits 150 ms for the scroll, then focuses it.
 */
package uz.i_tv.player_tv.ui.page_home

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import utils.DisplayUtils
import utils.ViewUtils

internal class ItemViewFocusScrollAlt(
    private val itemView: View,
    private val activity: HomeActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Item center minus half the screen height; a negative value means the item is above
        // mid-screen.
        val scrollTo = (ViewUtils.getViewTop(itemView) + itemView.height / 2) - (DisplayUtils.getScreenHeight(activity) / 2)
        activity.scrollTo(0, scrollTo)
        delay(150)
        itemView.requestFocus()
    }
}
