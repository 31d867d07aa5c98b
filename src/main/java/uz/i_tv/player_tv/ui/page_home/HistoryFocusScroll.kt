/*
 * Scrolls the home screen so the history list sits at mid-screen, waits 150 ms, then focuses it.
 */
package uz.i_tv.player_tv.ui.page_home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import utils.DisplayUtils
import utils.ViewUtils

internal class HistoryFocusScroll(
    private val activity: HomeActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Example: top 900, height 200, screen 1080 gives 900 + 100 - 540 = 460.
        val scrollTo = (ViewUtils.getViewTop(activity.binding.historyRV) + activity.binding.historyRV.height / 2) - (DisplayUtils.getScreenHeight(activity) / 2)
        activity.scrollTo(0, scrollTo)
        delay(150)
        activity.binding.historyRV.requestFocus()
    }
}
