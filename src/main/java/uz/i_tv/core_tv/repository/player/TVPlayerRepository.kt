/*
 * Gives coroutine callers suspend access to channel details, status and lists, programme-guide
 * data, and favourite add, check and remove calls. Each method's result type is whatever handle or
 * handleX returns for its call.
 */
package uz.i_tv.core_tv.repository.player

import app.network.api.PlayerApi
import uz.i_tv.core_tv.model.FavouriteRequest
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.RequestGetStatus

/**
 * Each method wraps exactly one PlayerApi call. The favourite methods go through handleX and the
 * rest through handle.
 */
class TVPlayerRepository(private val api: PlayerApi) : BaseRepo() {

    /**
     * Add and remove both wrap the ids in a FavouriteRequest with moduleId first.
     */
    suspend fun addFavoriteChannel(moduleId: Int, channelId: Int) = handleX {
        api.addFavorite(FavouriteRequest(moduleId, channelId))
    }

    suspend fun getChannelDetails(channelId: Int) = handle {
        api.getChannelDetails(channelId)
    }

    suspend fun getChannelStatus(requestGetStatusModel: RequestGetStatus) = handle {
        api.getChannelStatus(requestGetStatusModel)
    }

    suspend fun getChannelsList(categoryId: Int) = handle {
        // The first argument is always 1, so only categoryId changes between calls.
        api.getChannelsList(1, categoryId)
    }

    suspend fun getEpgItemsOfDay(
        channelId: Int,
        timeDifference: Int,
        timestamp: Int?,
    ) = handle {
        // Named arguments tie each value to its parameter, and a null timestamp is passed on
        // unchanged.
        api.getEpgItemsOfDay(
            channelId = channelId, timeDifference = timeDifference, timestamp = timestamp
        )
    }

    suspend fun getGuide(channelId: Int, startAt: Int) = handle {
        api.getGuide(channelId = channelId, startAt = startAt)
    }

    suspend fun getGuideDays(channelId: Int, timeDifference: Int) = handle {
        api.getGuideDays(channelId, timeDifference)
    }

    /**
     * Unlike add and remove, this passes the two ids as separate arguments instead of a
     * FavouriteRequest.
     */
    suspend fun isFavoriteChannel(moduleId: Int, channelId: Int) = handleX {
        api.isFavorite(moduleId, channelId)
    }

    suspend fun removeFavoriteChannel(moduleId: Int, channelId: Int) = handleX {
        api.removeFavorite(FavouriteRequest(moduleId, channelId))
    }

}
