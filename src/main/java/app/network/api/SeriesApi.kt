/*
 * Declares Retrofit endpoints for a series: its seasons sorted by an order string, the series
 * items of one season in pages, and the subscription status check.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.pieces.series.SeasonDataModel
import uz.i_tv.core_tv.model.pieces.series.SeriesDataModel

interface SeriesApi {
    /**
     * The parameters named movie_id and order_by go out as movieId and order.
     */
    @GET("cards/pieces/series/get-seasons")
    suspend fun getSeasons(@Query("movieId") movie_id: Int, @Query("order") order_by: String): Response<ResponseBaseModel<List<SeasonDataModel>>>

    /**
     * seasonId is sent as the season query parameter, and the order string is passed through
     * unchanged.
     */
    @GET("cards/pieces/series/get-series")
    suspend fun getSeries(
        @Query("movieId") movieId: Int, @Query("season") seasonId: Int, @Query("order") order: String,
        @Query("itemsPerPage") itemsPerPage: Int, @Query("page") page: Int,
    ): Response<ResponseBaseModel<List<SeriesDataModel>>>

    @POST("user/subscriptions/get-status")
    suspend fun getStatus(@Body body: RequestGetStatus): Response<ResponseBaseModel<StatusDataModel>>
}
