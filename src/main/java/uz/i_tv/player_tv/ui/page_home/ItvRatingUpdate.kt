/*
 * Writes the banner's itv rate as text into the activity's itvRating view when invoked.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

class ItvRatingUpdate(private val prevBannerDataModel: BannersDataModel, private val activity: HomeActivity2) : () -> Unit  {
    fun showItvRating() {
        // A null details, rates or itv value shows "--" in place of the previous text.
        if (prevBannerDataModel.details?.rates?.itv != null) {
            activity.binding.itvRating.text = prevBannerDataModel.details?.rates?.itv.toString()
        } else {
            activity.binding.itvRating.text = "--"
        }
    }

    override operator fun invoke(): Unit = showItvRating()
}
