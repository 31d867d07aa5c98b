package uz.i_tv.media_player_tv.uiTV.tv

import kotlinx.coroutines.flow.collectLatest
import uz.i_tv.core_tv.model.RequestGetStatus

/**
 * channelNumberBuffer is the adapter index; the same channel is read three times to build the
 * request.
 */
suspend fun TVPlayerActivityTV.loadChannelStatusByNumber() {
    viewModel.loadGetStatus(
        RequestGetStatus(
            channelsAdapter.getChannelAt(channelNumberBuffer).moduleId,
            channelsAdapter.getChannelAt(channelNumberBuffer).paymentParams.paymentModuleId,
            channelsAdapter.getChannelAt(channelNumberBuffer).channelId,
            0,
        )
    ).collectLatest(CollectStatusReference(this))
}
