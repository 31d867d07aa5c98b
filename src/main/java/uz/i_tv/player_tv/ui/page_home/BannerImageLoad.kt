/*
 * Loads the captured banner model's banner URL into the activity's banner image view.
 */
package uz.i_tv.player_tv.ui.page_home

import coil.load
import uz.i_tv.core_tv.model.BannersDataModel

class BannerImageLoad(private val activity: HomeActivity2, private val prevBannerDataModel: BannersDataModel) : () -> Unit {
    fun loadBannerImage() {
        activity.binding.bannerImage.load(prevBannerDataModel.files?.bannerUrl)
    }

    /**
     * Lets instances serve as no-argument callbacks.
     */
    override operator fun invoke(): Unit = loadBannerImage()
}
