package uz.i_tv.player_tv.ui.page_home

import android.view.View
import kotlinx.coroutines.delay
import utils.DisplayUtils
import utils.ViewUtils

class HistoryDownKeyItemScroll(private val itemView: View, private val activity: HomeActivity) {
    // Centers the item on screen, then focuses it once the scroll has settled.
    suspend fun run() {
        // Offset centering the item; it turns negative for items above mid-screen, e.g. top 100,
        // height 200, screen 1080: -340.
        val y = ViewUtils.getTop(itemView) +
                itemView.height / 2 -
                DisplayUtils.getScreenHeight(activity) / 2
        activity.scrollTo(0, y)
        delay(150)
        itemView.requestFocus()
    }
}
