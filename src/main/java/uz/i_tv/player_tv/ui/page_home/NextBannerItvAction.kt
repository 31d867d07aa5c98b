/*
 * Callback that writes the next banner's itv rate into the activity's itv rating view, falling
 * back to "--" when details, rates or the value is missing.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

internal class NextBannerItvAction(
    private val nextBannerDataModel: BannersDataModel,
    private val activity: HomeActivity2
) : () -> Unit {

    override fun invoke() {
        showItvRating()
    }

    private fun showItvRating() {
        if (nextBannerDataModel.details?.rates?.itv != null) {
            val binding = activity.binding
            // Rendered in its default string form.
            binding.itvRating.text = "${nextBannerDataModel.details?.rates?.itv}"
        } else {
            val binding = activity.binding
            binding.itvRating.text = "--"
        }
    }
}
