/*
 * Exposes the TV player's channel, programme-guide and favourite operations as suspend functions,
 * each delegating a single call to TvApiService. Each request is passed as a lambda to a BaseRepo
 * wrapper, handle or handleX, and reaches callers as a Flow of Result. The two favourite changes
 * use handleX and yield a ResponseBaseModel with no typed payload, while every read uses handle.
 * The repository keeps no state between calls, so its methods need no particular order.
 */
package uz.i_tv.core.repository.player

import api.TvApiService
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ChannelDataModel
import uz.i_tv.core.model.ChannelsListDataModel
import uz.i_tv.core.model.EpgDaysDataModel
import uz.i_tv.core.model.EpgItemsOfDayItem
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.content.EpgGuideDataModel
import uz.i_tv.core.model.favourites.ChangeFavoriteStatusDataModule
import uz.i_tv.core.model.favourites.IsFavouriteDataModel

class TVPlayerRepository(
    private val api: TvApiService
) : BaseRepo() {

    /**
     * Add and remove both build a ChangeFavoriteStatusDataModule from the same moduleId and
     * channelId, and only the API endpoint differs.
     */
    suspend fun addFavoriteChannel(
        moduleId: Int,
        channelId: Int
    ): Flow<Result<ResponseBaseModel<Any?>>> = handleX {
        api.addFavorite(
            ChangeFavoriteStatusDataModule(
                moduleId,
                channelId
            )
        )
    }

    suspend fun getChannelDetails(
        channelId: Int
    ): Flow<Result<ChannelDataModel>> = handle {
        api.getChannel(channelId)
    }

    suspend fun getChannelsList(): Flow<Result<List<ChannelsListDataModel>>> = handle {
        api.getChannelsList()
    }

    /**
     * A null timestamp is forwarded unchanged, like timeDifference, so any default day is left to
     * the API.
     */
    suspend fun getEpgItemsOfDay(channelId: Int, timeDifference: Int, timestamp: Int?): Flow<Result<List<EpgItemsOfDayItem>>> = handle {
        api.getEpgDayItems(channelId, timeDifference, timestamp)
    }

    suspend fun getGuide(
        channelId: Int,
        time: Int?
    ): Flow<Result<EpgGuideDataModel>> = handle {
        api.getEpgGuide(channelId, time)
    }

    suspend fun getGuideDays(
        channelId: Int,
        timeDifference: Int
    ): Flow<Result<EpgDaysDataModel>> = handle {
        api.getEpgDays(
            channelId,
            timeDifference
        )
    }

    /**
     * Query with the same moduleId and channelId pair used for add or remove to read back that
     * channel's status.
     */
    suspend fun isFavoriteChannel(
        moduleId: Int,
        channelId: Int
    ): Flow<Result<IsFavouriteDataModel>> = handle {
        api.isFavourite(
            moduleId,
            channelId
        )
    }

    suspend fun removeFavoriteChannel(
        moduleId: Int,
        channelId: Int
    ): Flow<Result<ResponseBaseModel<Any?>>> = handleX {
        api.removeFavorite(
            ChangeFavoriteStatusDataModule(
                moduleId,
                channelId
            )
        )
    }
}
