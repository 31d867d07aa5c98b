/*
 * Callback that puts the previous banner's movie description into the activity's description view;
 * null details produce null text, which the view shows as empty.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

internal class PreviousBannerDescriptionAction(
    private val activity: HomeActivity2,
    private val prevBannerDataModel: BannersDataModel
) : () -> Unit {
    override fun invoke() {
        showPreviousDescription()
    }

    private fun showPreviousDescription() {
        val binding = activity.binding
        binding.movieDescription.text = prevBannerDataModel.details?.movieDescription
    }
}
