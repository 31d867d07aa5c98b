/*
 * Scrolls the home screen back to its top, waits 150 ms so the scroll can settle, then moves focus
 * to the catalog view.
 */
package uz.i_tv.player_tv.ui.page_home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import utils.DisplayUtils
import utils.ViewUtils

internal class CatalogFocusScroll(
    private val activity: HomeActivity,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val scrollTo = (ViewUtils.getViewTop(activity.binding.catalog) + activity.binding.catalog.height / 2) - (DisplayUtils.getScreenHeight(activity) / 2)
        activity.scrollTo(0, 0)
        delay(150)
        activity.binding.catalog.requestFocus()
    }
}
