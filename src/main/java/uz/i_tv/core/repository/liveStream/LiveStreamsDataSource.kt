/*
 * Supplies the paged live stream list from LiveStreamUserApi to the Paging library, with one API
 * page per load.
 */
package uz.i_tv.core.repository.liveStream

import androidx.paging.PagingSource
import app.api.LiveStreamUserApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.liveStream.LiveStreamListDataModel

class LiveStreamsDataSource(private val api: LiveStreamUserApi) : BasePagingDataSource<LiveStreamListDataModel>() {

    /**
     * Creates a new source over the same api, because Paging cannot reuse a PagingSource once it
     * is invalidated.
     */
    fun newInstance(): LiveStreamsDataSource = LiveStreamsDataSource(api)

    override suspend fun load(params: PagingSource.LoadParams<Int>):  PagingSource.LoadResult<Int, LiveStreamListDataModel>  = handle {
        // A missing key on the first load means page 1; loadSize can differ between loads, because
        // Paging often asks for more items on the first one.
        val page = params.key ?: 1
        val loadSize = params.loadSize
        api.getLiveStreamList(page = page, itemsPerPage = loadSize)
    }
}
