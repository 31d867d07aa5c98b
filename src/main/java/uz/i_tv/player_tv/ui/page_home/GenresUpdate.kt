/*
 * Writes the banner's genre names, comma-separated, into the activity's genres text view, or
 * clears it when there are none.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

class GenresUpdate(private val prevBannerDataModel: BannersDataModel, private val activity: HomeActivity2) : () -> Unit  {

    fun showGenres() {
        if (prevBannerDataModel.details?.genres?.isNotEmpty() == true) {
            var list = ""
            prevBannerDataModel.details?.genres?.forEach {
                // Genres A and B build "A, B, " here; the trailing separator is removed below.
                list += "${it?.genreName}, "
            }
            activity.binding.genres.text = list.removeSuffix(", ")
        } else {
            activity.binding.genres.text = ""
        }
    }

    override operator fun invoke(): Unit = showGenres()
}
