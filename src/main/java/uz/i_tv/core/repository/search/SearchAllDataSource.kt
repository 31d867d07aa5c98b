/*
 * Pages search results across all content from SearchApi.searchAll, ten items per request. A
 * caller builds a configured copy with withQuery, and load sends that stored query with the
 * requested page number.
 */
package uz.i_tv.core.repository.search

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.SearchApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.content.ContentDataModel

class SearchAllDataSource(
    private val api: SearchApi,
) : BasePagingDataSource<ContentDataModel>() {
    private var query: String = ""

    /**
     * Builds a fresh instance holding the query and leaves this instance's query unchanged.
     */
    fun withQuery(searchingQuery: String): SearchAllDataSource {
        val source = SearchAllDataSource(api)
        source.query = searchingQuery
        return source
    }

    /**
     * Returning null means a refresh does not resume near the last viewed position and starts from
     * the Pager's initial key instead.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentDataModel>): Int? = null

    override suspend fun load(
        params: PagingSource.LoadParams<Int>,
    ): PagingSource.LoadResult<Int, ContentDataModel> {
        val page = params.key ?: 1
        return handle { api.searchAll(page, query, 10) }
    }
}
