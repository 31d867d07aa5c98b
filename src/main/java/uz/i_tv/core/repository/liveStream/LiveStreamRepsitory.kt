/*
 * Wraps LiveApi calls for live streams in cold flows that emit Result.Loading before the request
 * and Result.Success with its response after it, each passed through Utils.handleFlowException;
 * getMe goes through the inherited onLaunch instead.
 */
package uz.i_tv.core.repository.liveStream

import api.LiveApi
import kotlinx.coroutines.flow.flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.RequestStreamIdModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.utils.Utils

class LiveStreamRepsitory (
    private val liveApi : LiveApi
): BaseRepo() {
    suspend fun getLiveStreamList() = Utils.handleFlowException(flow {
        // Nothing runs until the flow is collected; Loading reaches collectors before the request
        // starts.
        emit(Result.Loading)
        val model = liveApi.getLiveStreamList()
        emit(Result.Success(model))
    })

    suspend fun getMe() = onLaunch{
        liveApi.getMe()
    }

    suspend fun getLiveStreamDetail(streamId:Int) = Utils.handleFlowException(
        flow {
        emit(Result.Loading)
        val model = liveApi.getLiveStreamDetail(streamId)
        emit(Result.Success(model))
    }
    )

    /**
     * Here streamId is a RequestStreamIdModel passed to the API as is, not an Int.
     */
    suspend fun getBuyLiveStream(streamId:RequestStreamIdModel) = Utils.handleFlowException(
        flow {
            emit(Result.Loading)
            val model = liveApi.getBuyLiveStream(streamId)
            emit(Result.Success(model))
        }
    )
}
