/*
 * Callback that writes the next banner's kinopoisk rate into the activity's kpRating view, falling
 * back to "--" when details, rates or the value is missing.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

internal class NextBannerKinopoiskAction(
    private val nextBannerDataModel: BannersDataModel,
    private val activity: HomeActivity2
) : () -> Unit {
    override fun invoke() {
        showKinopoiskRating()
    }

    private fun showKinopoiskRating() {
        if (nextBannerDataModel.details?.rates?.kinopoisk != null) {
            val binding = activity.binding
            // Rendered in its default string form.
            binding.kpRating.text = "${nextBannerDataModel.details?.rates?.kinopoisk}"
        } else {
            val binding = activity.binding
            binding.kpRating.text = "--"
        }
    }
}
