/*
 * Loads the icon URL from the banner details into the activity's movieNameImage view whenever the
 * instance is invoked as a callback.
 */
package uz.i_tv.player_tv.ui.page_home

import coil.load
import uz.i_tv.core_tv.model.BannersDataModel

class MovieNameImageLoad(private val activity: HomeActivity2, private val prevBannerDataModel: BannersDataModel) : () -> Unit  {

    fun loadMovieNameImage() {
        activity.binding.movieNameImage.load(prevBannerDataModel.details?.files?.iconUrl)
    }

    override operator fun invoke(): Unit = loadMovieNameImage()
}
