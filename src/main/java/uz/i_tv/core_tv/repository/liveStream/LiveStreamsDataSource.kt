/*
 * Serves the live-stream list page by page, turning each paging load request into an api fetch
 * wrapped by BasePagingDataSource's handle.
 */
package uz.i_tv.core_tv.repository.liveStream

import app.network.api.LiveStreamApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.liveStream.LiveStreamListDataModel

class LiveStreamsDataSource(
    private val api: LiveStreamApi,
) : BasePagingDataSource<LiveStreamListDataModel>() {

    // Fresh source over the same api, e.g. after invalidation
    fun recreate(): LiveStreamsDataSource {
        return LiveStreamsDataSource(api)
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, LiveStreamListDataModel> {
        // A null key marks the first load, so paging starts at page 1, and the limit follows the
        // requested loadSize.
        return handle {  api.getLiveStreams(page = params.key ?: 1, limit = params.loadSize) }
    }
}
