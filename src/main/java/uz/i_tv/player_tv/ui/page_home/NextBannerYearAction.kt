/*
 * Callback that shows the next banner's year in the activity's year view, or an empty string when
 * details or the year is missing.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

internal class NextBannerYearAction(
    private val nextBannerDataModel: BannersDataModel,
    private val activity: HomeActivity2
) : () -> Unit {
    override fun invoke() {
        showYear()
    }

    private fun showYear() {
        if (nextBannerDataModel.details?.year != null) {
            val binding = activity.binding
            // Shown in its default string form.
            binding.year.text = "${nextBannerDataModel.details?.year}"
        } else {
            val binding = activity.binding
            binding.year.text = ""
        }
    }
}
