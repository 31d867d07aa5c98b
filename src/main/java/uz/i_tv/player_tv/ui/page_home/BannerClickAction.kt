/*
 * Wraps one banner as a suspend callback that hands a channel status result, together with the
 * banner's channel and module ids, to the home activity.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.StatusDataModel

internal class BannerClickAction(
    private val activity: HomeActivity2,
    private val bannersDataModel: BannersDataModel
) : suspend (Result2<StatusDataModel>) -> Unit {
    override suspend operator fun invoke(result: Result2<StatusDataModel>) {
        // Missing details or ids become -1.
        val channelId = bannersDataModel.details?.channelId ?: -1
        val moduleId = bannersDataModel.details?.moduleId ?: -1
        activity.collectStatusChannel(
            channelId = channelId,
            moduleId,
            result
        )
    }
}
