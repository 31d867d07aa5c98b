/*
 * Pages search results limited to one module through SearchApi.searchByModule. withQuery returns a
 * new source carrying the query and module id, and load sends both with the page number and a
 * fixed limit of ten through the base class's handle.
 */
package uz.i_tv.core.repository.search

import androidx.paging.PagingSource
import app.api.SearchApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.search.MovieItemDto

class SearchByModuleDataSource(
    private val api: SearchApi,
) : BasePagingDataSource<MovieItemDto>() {
    private var query: String = ""
    /**
     * A null module id is passed to searchByModule unchanged.
     */
    private var moduleId: Int? = null

    fun withQuery(query: String, moduleId: Int?): SearchByModuleDataSource {
        val source = SearchByModuleDataSource(api)
        source.query = query
        source.moduleId = moduleId
        return source
    }

    override suspend fun load(
        params: PagingSource.LoadParams<Int>
    ): PagingSource.LoadResult<Int, MovieItemDto> {
        // A null key marks the first load and becomes page 1. The limit below stays 10 whatever
        // params.loadSize asks for.
        val page = params.key ?: 1
        return handle {
            api.searchByModule(
                page = page,
                query = query,
                limit = 10,
                moduleId = moduleId
            )
        }
    }
}
