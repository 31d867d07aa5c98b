/*
 * Loads the user's purchased content page by page from UserLibraryApi; the Paging key is the API
 * page number, and it starts at 1 when absent.
 */
package uz.i_tv.core.repository.library

import androidx.paging.PagingSource
import app.api.UserLibraryApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.content.ContentDataModel

class PurchasedMoviesDataSource(private val api: UserLibraryApi) : BasePagingDataSource<ContentDataModel>() {

    fun newInstance(): PurchasedMoviesDataSource = PurchasedMoviesDataSource(api)

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ContentDataModel> = handle {
        val page = params.key ?: 1
        val loadSize = params.loadSize
        // The API response is the last expression of the block passed to handle, which builds the
        // LoadResult from it.
        api.getPurchasedList(page = page, itemsPerPage = loadSize)
    }
}
