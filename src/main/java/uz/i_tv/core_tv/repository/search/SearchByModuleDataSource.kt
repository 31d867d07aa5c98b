/*
 * Pages module-scoped search results from SearchApi. withQuery builds a configured copy, and each
 * load call requests one numbered page through the inherited handle wrapper.
 */
package uz.i_tv.core_tv.repository.search

import androidx.paging.PagingSource
import app.network.api.SearchApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.content.ContentDataModel

class SearchByModuleDataSource(
    private val api: SearchApi
) : BasePagingDataSource<ContentDataModel>() {

    private var query: String = ""
    private var moduleId: Int? = null

    /**
     * Returns a fresh instance holding the query and module id. The receiver itself keeps its
     * empty query and null moduleId.
     */
    fun withQuery(query: String, moduleId: Int?) = SearchByModuleDataSource(api).apply {
        this.query = query
        this.moduleId = moduleId
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ContentDataModel> {
        return handle {
            val page = params.key ?: 1
            // Page size is fixed at 10, regardless of params.loadSize.
            api.searchByModule(page, query, 10, moduleId)
        }
    }
}
