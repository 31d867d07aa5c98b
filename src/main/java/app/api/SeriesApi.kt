/*
 * Loads a series' seasons, and the entries of one season a page at a time, both for a movieId and
 * both with an order string passed through unchanged.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.pieces.series.SeasonDataModel
import uz.i_tv.core.model.pieces.series.SeriesDataModel

interface SeriesApi {
    @GET("cards/pieces/series/get-seasons")
    suspend fun getSeasons(
        @Query("movieId") movieId: Int,
        @Query("order") order: String
    ): Response<ResponseBaseModel<List<SeasonDataModel>>>

    /**
     * season is sent as given; nothing here ties it to a value that getSeasons returned.
     */
    @GET("cards/pieces/series/get-series")
    suspend fun getSeries(
        @Query("movieId") movieId: Int,
        @Query("season") season: Int,
        @Query("order") order: String,
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<SeriesDataModel>>>
}
