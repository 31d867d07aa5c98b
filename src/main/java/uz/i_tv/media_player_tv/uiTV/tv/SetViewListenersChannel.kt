/*
 * Requests playback status for the given channel and forwards each result to the activity's
 * collectStatus; collectLatest drops an unfinished call when a newer result arrives.
 */
package uz.i_tv.media_player_tv.uiTV.tv

import kotlinx.coroutines.flow.collectLatest
import uz.i_tv.core_tv.model.ChannelsListDataModel
import uz.i_tv.core_tv.model.RequestGetStatus

suspend fun TVPlayerActivityTV.loadChannelStatus(channelsDataModel: ChannelsListDataModel) {
    viewModel.loadGetStatus(
        RequestGetStatus(
            channelsDataModel.moduleId,
            channelsDataModel.paymentParams.paymentModuleId,
            channelsDataModel.channelId,
            0,
        )
    ).collectLatest(SetViewListenersStatusReference(this))
}
