/*
 * Feeds paged story lists from HomeApi to the Paging library, with one API page per load and the
 * page number as the key.
 */
package uz.i_tv.core.repository.home

import androidx.paging.PagingSource
import app.api.HomeApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.stories.StoriesListDataModel

class StoriesListDataSource(private val api: HomeApi) : BasePagingDataSource<StoriesListDataModel>() {

    /**
     * Builds a new source over the same api, because Paging needs a fresh PagingSource after each
     * invalidation.
     */
    fun newInstance(): StoriesListDataSource = StoriesListDataSource(api)

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, StoriesListDataModel> = handle {
        val loadSize = params.loadSize
         // A null key marks the first load, which starts at page 1.
         val page = params.key ?: 1
        api.getStoriesList(itemsPerPage = loadSize, page = page)
    }
}
