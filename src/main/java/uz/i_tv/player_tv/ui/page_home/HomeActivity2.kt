package uz.i_tv.player_tv.ui.page_home

import android.animation.Animator
import android.content.Intent
import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import util.DisplayUtils
import util.getViewAtY
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.media_player_tv.uiTV.players.MoviePlayerTVActivity
import uz.i_tv.media_player_tv.uiTV.serials.SerialsPlayerTVActivity

// Scrolls so the item sits in the vertical middle of the screen, then focuses it once the scroll has settled.
private suspend fun HomeActivity2.onItemDownFocus1(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    // The item's middle lands on the screen's middle. With a 1080 screen, a 300-tall item and
    // containerY 1000: 150 - 540 = -390, so the scroll is 610, and 610 + 540 = 1150 = 1000 + 150.
    // The offset is negative whenever the item is shorter than the screen.
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContentTo(0, targetScrollY)
    // Focus follows a fixed 150 ms wait, not the end of the scroll, so a longer scroll may still
    // be moving when focus is requested.
    delay(150)
    root.requestFocus()
}

/**
 * Same steps as onItemDownFocus1.
 */
private suspend fun HomeActivity2.onItemDownFocus2(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContentTo(0, targetScrollY)
    delay(150)
    root.requestFocus()
}

private suspend fun HomeActivity2.onItemDownFocus3(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContentTo(0, targetScrollY)
    delay(150)
    root.requestFocus()
}


/**
 * Same steps as onItemDownFocus1.
 */
private suspend fun HomeActivity2.onItemUpFocus1(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContentTo(0, targetScrollY)
    delay(150)
    root.requestFocus()
}

private suspend fun HomeActivity2.onItemUpFocus2(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContentTo(0, targetScrollY)
    delay(150)
    root.requestFocus()
}

private suspend fun HomeActivity2.onItemUpFocus3(
    root: View,
    activity: HomeActivity2
) {
    val h = DisplayUtils.getScreenHeight(activity)
    val containerY = root.getViewAtY()
    val offsetToCenter = root.height / 2 - h / 2
    val targetScrollY = containerY + offsetToCenter
    activity.scrollContentTo(0, targetScrollY)
    delay(150)
    root.requestFocus()
}

// Requests the subscription status for the history entry and hands every result to collectStatus.
private suspend fun HomeActivity2.onItemHistoryClick(
    activity: HomeActivity2,
    historyData: HistoryDataModel
) {
    // Missing ids are sent as -1 rather than skipping the request.
    activity.viewModel.loadGetStatus(
        RequestGetStatus(
            moduleId = historyData.moduleId ?: -1,
            paymentModuleId = historyData.paymentModuleId ?: -1,
            contentId = historyData.contentId ?: -1
        )
    ).collectLatest { status ->
        activity.collectStatus(
            historyData.contentId ?: -1,
            historyData.fileId ?: -1,
            historyData.details?.params?.isTvShow ?: false,
            status,
        )
    }
}

private class NoOpAnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) = Unit
    override fun onAnimationEnd(animation: Animator) = Unit
    override fun onAnimationCancel(animation: Animator) = Unit
    override fun onAnimationRepeat(animation: Animator) = Unit
}

// Opens the matching player only when the check succeeded and the subscription is active.
private class CollectStatusLauncher(
    private val status: StatusDataModel,
    private val isTvShow: Boolean,
    private val activity: HomeActivity2,
    private val movieId: Int,
    private val fileId: Int,
) {
    fun launchPlayerIfActive(isSuccess: Boolean) {
        // The match is exact and case-sensitive. A failure or any other status launches nothing
        // and reports nothing.
        if (isSuccess && status.subscriptionStatus == "active") {
            if (isTvShow) {
                val intent = Intent(activity, SerialsPlayerTVActivity::class.java).apply {
                    // Both players get the same two extras. movie_id carries the contentId, which
                    // may be -1.
                    putExtra("movie_id", movieId)
                    putExtra("file_id", fileId)
                }
                activity.getAuthLauncher().launch(intent)
            } else {
                val intent = Intent(activity, MoviePlayerTVActivity::class.java).apply {
                    putExtra("movie_id", movieId)
                    putExtra("file_id", fileId)
                }
                activity.getAuthLauncher().launch(intent)
            }
        }
    }
}
