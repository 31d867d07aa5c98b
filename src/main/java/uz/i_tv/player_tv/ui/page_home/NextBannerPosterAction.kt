/*
 * Callback that loads the icon URL from the next banner's details into the activity's movie name
 * image view with Coil.
 */
package uz.i_tv.player_tv.ui.page_home

import coil.load
import uz.i_tv.core_tv.model.BannersDataModel

internal class NextBannerPosterAction(
    private val activity: HomeActivity2,
    private val nextBannerDataModel: BannersDataModel
) : () -> Unit {

    override fun invoke() {
        loadMoviePoster()
    }

    private fun loadMoviePoster() {
        val binding = activity.binding
        val imageView = binding.movieNameImage
        // Null when details or files are absent.
        val s = nextBannerDataModel.details?.files?.iconUrl
        imageView.load(s)
    }
}
