/*
 * Writes the banner's kinopoisk rate as text into the activity's kpRating view when invoked.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

class KinopoiskRatingUpdate(private val prevBannerDataModel: BannersDataModel, private val activity: HomeActivity2) : () -> Unit  {
    fun showKinopoiskRating() {
        // Any null link in details, rates or kinopoisk puts the "--" placeholder in the view.
        if (prevBannerDataModel.details?.rates?.kinopoisk != null) {
            activity.binding.kpRating.text = prevBannerDataModel.details?.rates?.kinopoisk.toString()
        } else {
            activity.binding.kpRating.text = "--"
        }
    }

    override operator fun invoke(): Unit = showKinopoiskRating()
}
