/*
 * Writes the banner's year as text into the activity's year view, or an empty string when details
 * or year is null.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

class YearUpdate(private val prevBannerDataModel: BannersDataModel, private val activity: HomeActivity2) : () -> Unit  {
    fun showYear() {
        if (prevBannerDataModel.details?.year != null) {
            activity.binding.year.text = prevBannerDataModel.details?.year.toString()
        } else {
            activity.binding.year.text = ""
        }
    }

    override operator fun invoke(): Unit = showYear()
}
