package uz.i_tv.player_tv.ui.page_home

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Cancels the previous job and starts collecting the scroll flow,
 * updating the banner position on each emission.
 */
internal class ResetScrollingStarter(
    private val activity: HomeActivity,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // Without this cancel, each call would add another collector updating the banner.
        activity.getJob()?.cancel()
        val newJob = scope.launch {
            activity.getViewModel().getScrollFlow().collectLatest {
                val banner = activity.binding.banner
                // The emitted value is ignored; the position comes from the adapter at each
                // emission.
                val pos = activity.getBannerAdapter().getCurrentPosition()
                banner.setSelectedPosition(pos)
            }
        }
        // Stored so the next call can cancel it.
        activity.setJob(newJob)
    }
}
