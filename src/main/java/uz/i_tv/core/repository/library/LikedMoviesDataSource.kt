/*
 * Pages through the user's favorites from UserLibraryApi, turning each Paging key into an API page
 * number and each requested load size into items per page.
 */
package uz.i_tv.core.repository.library

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.UserLibraryApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.content.ContentDataModel

class LikedMoviesDataSource(private val api: UserLibraryApi) : BasePagingDataSource<ContentDataModel>() {

    fun newInstance(): LikedMoviesDataSource = LikedMoviesDataSource(api)

    /**
     * Returning null means every refresh loads from a null key, so it restarts at page 1 instead
     * of near the last item shown.
     */
    override fun getRefreshKey(state: PagingState<Int, ContentDataModel>): Int? = null

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, ContentDataModel>  {
        return handle {
            val page = params.key ?: 1
            val loadSize = params.loadSize
            api.getFavoritesList(page = page, itemsPerPage = loadSize)
        }
    }
}
