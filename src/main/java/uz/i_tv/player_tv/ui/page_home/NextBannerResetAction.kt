/*
 * Callback that sets the activity's bannerAnimating flag back to false.
 */
package uz.i_tv.player_tv.ui.page_home

internal class NextBannerResetAction(private val activity: HomeActivity2) : () -> Unit {
    override fun invoke() {
        resetBannerState()
    }

    private fun resetBannerState() {
        activity.bannerAnimating = false
    }
}
