/*
 * Callback that copies the next banner's movie description into the activity's description view.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

class NextBannerDescriptionAction(
    private val activity: HomeActivity2,
    private val nextBannerDataModel: BannersDataModel
) : () -> Unit {
    override fun invoke() {
        showDescription()
    }

    private fun showDescription() {
        val binding = activity.binding
        // Null details give null text, which the view shows as empty.
        binding.movieDescription.text = nextBannerDataModel.details?.movieDescription
    }
}
