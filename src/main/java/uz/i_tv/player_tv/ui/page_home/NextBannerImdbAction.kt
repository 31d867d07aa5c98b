/*
 * Callback that writes the next banner's IMDb rate into the activity's IMDb rating view, falling
 * back to "--" when details, rates or the value is missing.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

internal class NextBannerImdbAction(
    private val nextBannerDataModel: BannersDataModel,
    private val activity: HomeActivity2
) : () -> Unit {
    override fun invoke() {
        showImdbRating()
    }

    private fun showImdbRating() {
        if (nextBannerDataModel.details?.rates?.imdb != null) {
            val binding = activity.binding
            // Rendered in its default string form.
            binding.imdbRating.text = "${nextBannerDataModel.details?.rates?.imdb}"
        } else {
            val binding = activity.binding
            binding.imdbRating.text = "--"
        }
    }
}
