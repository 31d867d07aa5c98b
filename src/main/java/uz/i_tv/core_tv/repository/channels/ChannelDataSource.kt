package uz.i_tv.core_tv.repository.channels

import androidx.paging.PagingSource
import app.network.api.ChannelApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.ChannelsListDataModel

/**
 * Results are wrapped by the base class handle, like the other paging sources.
 */
class ChannelDataSource(
    private val api: ChannelApi,
) : BasePagingDataSource<ChannelsListDataModel>() {

    /**
     * The first page: 1 unless set through withPage; later pages come as the load keys.
     */
    private var page: Int = 1

    // Returns a fresh source with the given value; this instance is left unchanged.
    fun withPage(page: Int): ChannelDataSource {
        return ChannelDataSource(api).apply { this.page = page }
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ChannelsListDataModel> {
        return handle {
            api.getChannels(
                page = params.key ?: page,
                limit = params.loadSize,
                debug = 1
            )
        }
    }
}
