/*
 * Exposes the live-stream API calls (stream detail, playback URL, purchase, status check, current
 * user) as Flow<Result2<...>> values by passing each suspend api call to BaseRepo's handle or
 * handleX wrapper; apart from the api it holds no state.
 */
package uz.i_tv.core_tv.repository.liveStream

import app.network.api.LiveStreamApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.RequestStreamIdModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.liveStream.LiveStreamDetailDataModel
import uz.i_tv.core_tv.model.liveStream.LiveStreamUrlDataModel
import uz.i_tv.core_tv.model.user.UserDataModel

class LiveStreamRepository(
    private val api: LiveStreamApi,
) : BaseRepo() {

    suspend fun getLiveStreamDetail(
        streamId: Int,
    ): Flow<Result2<LiveStreamDetailDataModel>> {
        // The streamId goes to the api unchanged, and no checks happen here.
        return handle { api.getLiveStreamDetail(streamId) }
    }

    suspend fun getStreamUrl(
        streamId: Int,
    ): Flow<Result2<LiveStreamUrlDataModel>> {
        return handle { api.getStreamUrl(streamId) }
    }

    suspend fun getBuyLiveStream(
        model: RequestStreamIdModel,
    ): Flow<Result2<ResponseBaseModel<Any>>> {
        // The purchase is the only call routed through handleX, and its payload stays untyped as
        // ResponseBaseModel<Any>.
        return handleX { api.buyLiveStream(model) }
    }

    suspend fun getStatus(
        requestGetStatusModel: RequestGetStatus,
    ): Flow<Result2<StatusDataModel>> {
        return handle { api.getStatus(requestGetStatusModel) }
    }

    suspend fun getMe(): Flow<Result2<UserDataModel>> {
        return handle { api.getMe() }
    }

}
