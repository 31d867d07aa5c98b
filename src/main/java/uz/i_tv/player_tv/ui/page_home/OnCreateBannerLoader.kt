/*
 * Requests the subscription status for a banner's channel and forwards each emitted status to the
 * home activity's channel handler.
 */
package uz.i_tv.player_tv.ui.page_home

import kotlinx.coroutines.flow.collectLatest
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.core_tv.model.RequestGetStatus

class OnCreateBannerLoader(private val activity: HomeActivity, private val bannerData: BannersDataModel) {
    suspend fun run() {
        // When banner details are missing, each id becomes -1 and the request is still sent.
        activity.viewModel.loadGetStatus(
            RequestGetStatus(
                bannerData.details?.moduleId ?: -1,
                bannerData.details?.paymentParams?.paymentModuleId ?: -1,
                bannerData.details?.channelId ?: -1,
                0
            )
        ).collectLatest {
            // collectLatest cancels a handler call that is still running when a newer status
            // arrives.
            activity.callCollectStatusChannel(
                bannerData.details?.channelId ?: -1,
                bannerData.details?.moduleId ?: -1,
                it
            )
        }
    }
}
