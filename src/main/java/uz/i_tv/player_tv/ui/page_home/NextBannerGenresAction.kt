/*
 * Shows the next banner's genre names, comma-joined, in the activity's genres view, and blanks the
 * view when the list is null or empty.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel

internal class NextBannerGenresAction(
    private val nextBannerDataModel: BannersDataModel,
    private val activity: HomeActivity2
) : () -> Unit {

    override fun invoke() {
        showGenres()
    }

    private fun showGenres() {
        if (nextBannerDataModel.details?.genres.isNullOrEmpty()) {
            val binding = activity.binding
            binding.genres.text = ""
        } else {
            // Builds "A, B, " and then drops the final separator, giving "A, B"; a null entry or
            // name prints as "null".
            var s = ""
            nextBannerDataModel.details?.genres?.forEach {
                s += it?.genreName + ", "
            }
            val binding = activity.binding
            binding.genres.text = s.removeSuffix(", ")
        }
    }
}
