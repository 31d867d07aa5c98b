package uz.i_tv.player_tv.ui.page_home

import kotlinx.coroutines.delay
import utils.DisplayUtils
import utils.ViewUtils

class HistoryUpKeyRowScroll(private val activity: HomeActivity) {
    // Scrolls back to the top, then focuses the catalog row once the scroll has settled.
    suspend fun run() {
        val y = ViewUtils.getTop(activity.binding.catalog) +
                activity.binding.catalog.height / 2 -
                DisplayUtils.getScreenHeight(activity) / 2
        // Goes to offset 0 instead of centering, so everything above the catalog row is shown
        // again.
        activity.scrollTo(0, 0)
        delay(150)
        activity.binding.catalog.requestFocus()
    }
}
