/*
 * Exposes SeriesApi's season and status requests, each run through the inherited handle helper so
 * callers receive its wrapped result rather than the raw API response.
 */
package uz.i_tv.core_tv.repository.series

import app.network.api.SeriesApi
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.RequestGetStatus

class SeriesRepository(private val seriesApi: SeriesApi) : BaseRepo() {

    /**
     * The caller's order string is passed unchanged as order_by.
     */
    suspend fun getSeasons(movieId: Int, order: String) =
        handle {
            seriesApi.getSeasons(
                movie_id = movieId,
                order_by = order
            )
        }


    suspend fun getStatus(requestGetStatusModel: RequestGetStatus) =
        handle { seriesApi.getStatus(requestGetStatusModel) }

}
