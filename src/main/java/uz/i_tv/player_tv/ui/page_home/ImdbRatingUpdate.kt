/*
 * Writes the banner's imdb rate as text into the activity's imdbRating view when invoked.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

class ImdbRatingUpdate(private val prevBannerDataModel: BannersDataModel, private val activity: HomeActivity2) : () -> Unit  {

    fun showImdbRating() {
        // Any null along details, rates or imdb falls back to the "--" placeholder.
        if (prevBannerDataModel.details?.rates?.imdb != null) {
            activity.binding.imdbRating.text = prevBannerDataModel.details?.rates?.imdb.toString()
        } else {
            activity.binding.imdbRating.text = "--"
        }
    }

    override operator fun invoke(): Unit = showImdbRating()
}
