/*
 * Offers live stream detail, current user, subscription status and purchase calls as suspend
 * functions, each passing its argument to LiveStreamUserApi inside a BaseRepo wrapper.
 */
package uz.i_tv.core.repository.liveStream

import app.api.LiveStreamUserApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.RequestStreamIdModel

class LiveStreamRepository(private val liveApi: LiveStreamUserApi) : BaseRepo() {

    suspend fun getLiveStreamDetail(streamId:Int) = handle { liveApi.getLiveStreamDetail(streamId = streamId) }
    suspend fun getMe() = handle { liveApi.getMe() }

    suspend fun getStatus(model: RequestGetStatusModel) = handle { liveApi.getSubscriptionStatus(body = model) }
    /**
     * Unlike the other three calls, the purchase goes through handleX rather than handle.
     */
    suspend fun getBuyLiveStream(model: RequestStreamIdModel) = handleX { liveApi.buyLiveStream(body = model) }
}
