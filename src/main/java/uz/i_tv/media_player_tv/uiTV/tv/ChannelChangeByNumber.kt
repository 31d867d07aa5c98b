/*
 * Requests playback status for the channel whose number is in channelNumberBuffer and hands each
 * emitted result to the activity's collectStatus.
 */
package uz.i_tv.media_player_tv.uiTV.tv

import kotlinx.coroutines.flow.collectLatest
import uz.i_tv.core_tv.model.RequestGetStatus

suspend fun TVPlayerActivityTV.loadChannelStatusByNumber() {
    // collectLatest cancels an unfinished collectStatus call once a newer result arrives.
    viewModel.loadGetStatus(
        RequestGetStatus(
            channelsAdapter.getChannelByNumber(channelNumberBuffer).moduleId,
            channelsAdapter.getChannelByNumber(channelNumberBuffer).paymentParams.paymentModuleId,
            channelsAdapter.getChannelByNumber(channelNumberBuffer).channelId,
            0,
        )
    ).collectLatest(CollectStatusReference(this))
}
