/*
 * Callback that loads the next banner's image URL into the activity's banner image view using
 * Coil.
 */
package uz.i_tv.player_tv.ui.page_home

import coil.load
import uz.i_tv.core_tv.model.BannersDataModel

class NextBannerImageAction(
    private val activity: HomeActivity2,
    private val nextBannerDataModel: BannersDataModel
) : () -> Unit {

    override fun invoke() {
        loadBannerImage()
    }

    private fun loadBannerImage() {
        val binding = activity.binding
        val bannerImage = binding.bannerImage
        // May be null when the banner has no files.
        val s = nextBannerDataModel.files?.bannerUrl
        bannerImage.load(s)
    }
}
