/*
 * Pages series items for one movie and category from SeriesApi. withParams yields a configured
 * copy, and each load on it fetches one page by number.
 */
package uz.i_tv.core_tv.repository.series

import androidx.paging.PagingSource
import app.network.api.SeriesApi
import uz.i_tv.core_tv.core.paging.BasePagingDataSource
import uz.i_tv.core_tv.model.pieces.series.SeriesDataModel

class SeriesDataSource(
    private val api: SeriesApi
) : BasePagingDataSource<SeriesDataModel>() {

    /**
     * These defaults of -1, -1 and "asc" go to the API unchanged if load runs on an instance not
     * built through withParams.
     */
    private var movieId: Int = -1
    private var categoryId: Int = -1
    private var order: String = "asc"

    fun withParams(movieId: Int, categoryId: Int, orderType: String): SeriesDataSource =
        SeriesDataSource(api).apply {
            this.movieId = movieId
            this.categoryId = categoryId
            this.order = orderType
        }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, SeriesDataModel> {
        return handle {
            // A null key marks the initial load, so paging starts at page 1. Unlike the search
            // source, page size follows params.loadSize.
            val page = params.key ?: 1
            api.getSeries(movieId, categoryId, order, params.loadSize, page)
        }
    }
}
