/*
 * Loads history entries page by page from the library API for Paging 3, with each request wrapped
 * by the inherited handle block.
 */
package uz.i_tv.core_tv.repository.library

import androidx.paging.PagingState
import app.network.api.LibraryApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.content.HistoryDataModel

class HistoryMoviesDataSource(
    private val libraryApi: LibraryApi
) : BasePagingDataSource<HistoryDataModel>() {
    // Creates a new data source backed by the same API.
    fun newInstance() = HistoryMoviesDataSource(libraryApi)

    /**
     * No refresh key is taken from the current scroll position, so a reload after invalidation
     * does not resume mid-list.
     */
    override fun getRefreshKey(state: PagingState<Int, HistoryDataModel>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryDataModel> {
        return handle {
            // The first load has no key, so paging starts at page 1; the Pager's requested
            // loadSize is sent as the page size.
            val page = params.key ?: 1
            libraryApi.getHistory(page = page, size = params.loadSize)
        }
    }
}
