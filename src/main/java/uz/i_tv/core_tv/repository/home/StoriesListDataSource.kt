/*
 * Supplies pages of stories from HomeApi to the paging library, with each load passed through the
 * inherited handle to produce a LoadResult.
 */
package uz.i_tv.core_tv.repository.home

import androidx.paging.PagingSource
import app.network.api.HomeApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.stories.StoriesListDataModel

class StoriesListDataSource(
    private val api: HomeApi,
) : BasePagingDataSource<StoriesListDataModel>() {
    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, StoriesListDataModel> =
        handle {
            // The first load has no key, so paging starts at page 1, ten items per request.
            val page = params.key ?: 1
            val model = api.getStories(10, page)
            return@handle model
        }

}
