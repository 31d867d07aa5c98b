/*
 * Clears the activity's bannerAnimating flag when invoked as a no-argument callback.
 */
package uz.i_tv.player_tv.ui.page_home

class HideBanner(private val activity: HomeActivity2) : () -> Unit {

    fun hideBanner() {
        activity.bannerAnimating = false
    }

    override operator fun invoke(): Unit = hideBanner()
}
