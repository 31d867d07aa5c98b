/*
 * Pages the episodes of one season of a movie from SeriesApi.getSeries. withParams copies the
 * movie id, season and sort order into a new source, and load sends them with the page number and
 * the Pager's requested load size.
 */
package uz.i_tv.core.repository.series

import androidx.paging.PagingSource
import app.api.SeriesApi
import uz.i_tv.core.core.paging.BasePagingDataSource
import uz.i_tv.core.model.pieces.series.SeriesDataModel

class SeriesDataSource(
    private val api: SeriesApi,
) : BasePagingDataSource<SeriesDataModel>() {
    /**
     * The -1 defaults are sent unchanged if load runs on a source not built through withParams.
     */
    private var movieId: Int = -1
    private var season: Int = -1
    private var order: String = "asc"

    fun withParams(movieId: Int, season: Int, orderType: String): SeriesDataSource {
        val source = SeriesDataSource(api)
        source.movieId = movieId
        source.season = season
        source.order = orderType
        return source
    }

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, SeriesDataModel> {
        val page = params.key ?: 1
        // Page size comes from params.loadSize, so the PagingConfig decides how many episodes each
        // request asks for.
        return handle { api.getSeries(movieId, season, order, params.loadSize, page) }
    }
}
