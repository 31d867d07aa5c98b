/*
 * Callback that lists the next banner's movie language track names, comma-joined, in the
 * activity's languages view, showing the view when there are any and hiding it otherwise.
 */
package uz.i_tv.player_tv.ui.page_home

import extensions.hide
import extensions.show
import uz.i_tv.core_tv.model.BannersDataModel

internal class NextBannerLanguagesAction(
    private val nextBannerDataModel: BannersDataModel,
    private val activity: HomeActivity2
) : () -> Unit {

    override fun invoke() {
        showLanguages()
    }

    private fun showLanguages() {
        if (!nextBannerDataModel.details?.movieLanguages.isNullOrEmpty()) {
            // Appends ", " after each track name, then strips the final one; null entries or names
            // print as "null".
            var s = ""
            nextBannerDataModel.details?.movieLanguages?.forEach {
                s += it?.trackName + ", "
            }
            val binding = activity.binding
            show(binding.languages)
            binding.languages.text = s.removeSuffix(", ")
        } else {
            val binding = activity.binding
            hide(binding.languages)
        }
    }
}
