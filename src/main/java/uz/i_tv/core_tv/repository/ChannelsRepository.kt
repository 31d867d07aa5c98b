/*
 * Wraps ChannelApi for channel categories and channel status; each call is passed to handle and
 * returned as a Flow of Result2.
 */
package uz.i_tv.core_tv.repository

import app.network.api.ChannelApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.ChannelCategory
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.StatusDataModel

class ChannelsRepository(private val channelsApi: ChannelApi): BaseRepo() {

    suspend fun getChannelsCategory(): Flow<Result2<List<ChannelCategory>>> {
        return handle {
            channelsApi.getChannelsCategory()
        }
    }

    /**
     * Sends the caller-built RequestGetStatus unchanged; this repository adds no validation or
     * defaults.
     */
    suspend fun getStatus(requestGetStatusModel: RequestGetStatus): Flow<Result2<StatusDataModel>>{
        return handle {
            channelsApi.getStatus(requestGetStatusModel)
        }
    }

}
