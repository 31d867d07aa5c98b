package uz.i_tv.player_tv.ui.page_home

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import utils.DisplayUtils
import utils.ViewUtils

// Centers the item vertically on screen, then focuses it after a short delay.
internal class ItemViewFocusScroll(
    private val itemView: View,
    private val activity: HomeActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Offset that puts the item's center at mid-screen; e.g. top 900, height 200, screen 1080
        // gives 900 + 100 - 540 = 460.
        val scrollTo = (ViewUtils.getViewTop(itemView) + itemView.height / 2) - (DisplayUtils.getScreenHeight(activity) / 2)
        activity.scrollTo(0, scrollTo)
        delay(150)
        itemView.requestFocus()
    }
}
