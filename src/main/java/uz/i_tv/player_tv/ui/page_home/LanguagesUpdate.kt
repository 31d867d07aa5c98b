/*
 * Shows the banner's movie language track names, comma-separated, in the activity's languages
 * view, or hides that view when the list is null or empty.
 */
package uz.i_tv.player_tv.ui.page_home

import view.ext.hide
import view.ext.show
import uz.i_tv.core_tv.model.BannersDataModel

class LanguagesUpdate(private val prevBannerDataModel: BannersDataModel, private val activity: HomeActivity2) : () -> Unit  {

    fun showLanguages() {
        if (prevBannerDataModel.details?.movieLanguages?.isNotEmpty() == true) {
            var list = ""
            prevBannerDataModel.details?.movieLanguages?.forEach {
                // Tracks A and B build "A, B, "; the trailing separator is trimmed before display.
                list += "${it?.trackName}, "
            }
            activity.binding.languages.show()
            activity.binding.languages.text = list.removeSuffix(", ")
        } else {
            activity.binding.languages.hide()
        }
    }

    override operator fun invoke(): Unit = showLanguages()
}
