/*
 * Pages through channels from ChannelsApi, with a category value fixed for each instance. withPage
 * returns a new source that holds the given value in page, and load sends that value as categoryId
 * along with the paging key.
 */
package uz.i_tv.core.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ChannelsApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.ChannelsListDataModel

class ChannelsDataSource(
    private val api: ChannelsApi
) : BasePagingDataSource<ChannelsListDataModel>() {

    private var page: Int = 0

    fun withPage(page: Int): ChannelsDataSource {
        val channelsDataSource = ChannelsDataSource(api)
        channelsDataSource.page = page
        return channelsDataSource
    }

    /**
     * Returning null means a refresh has no saved position to resume from.
     */
    override fun getRefreshKey(state: PagingState<Int, ChannelsListDataModel>): Int? = null

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ChannelsListDataModel> = handle {
        // With no key, as on the first load, paging starts at page 1.
        val key = params.key ?: 1
        // The first and third parameters keep their defaults
        api.getChannelsList(categoryId = page, page = key)
    }
}
