package uz.i_tv.player_tv.ui.page_home

import kotlinx.coroutines.delay
import utils.DisplayUtils
import utils.ViewUtils

class CataloguesDownKeyRowScroll(private val activity: HomeActivity) {
    // Centers the history row on screen, then focuses it once the scroll has settled.
    suspend fun run() {
        // Offset that puts the row's middle at mid-screen, e.g. top 900, height 200, screen 1080:
        // 900 + 100 - 540 = 460.
        val y = ViewUtils.getTop(activity.binding.historyRV) +
                activity.binding.historyRV.height / 2 -
                DisplayUtils.getScreenHeight(activity) / 2
        activity.scrollTo(0, y)
        delay(150)
        activity.binding.historyRV.requestFocus()
    }
}
