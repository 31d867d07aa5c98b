/*
 * Loads purchased movies page by page from the library API for Paging 3, with each request wrapped
 * by the inherited handle block.
 */
package uz.i_tv.core_tv.repository.library

import app.network.api.LibraryApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.content.ContentDataModel

class PurchasedMoviesDataSource(
    private val api: LibraryApi
) : BasePagingDataSource<ContentDataModel>() {
    // Creates a new data source backed by the same API.
    fun newInstance() = PurchasedMoviesDataSource(api)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContentDataModel> {
        return handle {
            // Pages are 1-based, so the first load, which has no key, requests page 1;
            // params.loadSize is not passed on.
            val page = params.key ?: 1
            api.getPurchasedMovies(page = page)
        }
    }
}
