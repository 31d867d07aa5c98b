/*
 * Declares Retrofit calls for a movie's purchase and rental ticket options, the files the user
 * already owns for it, and the purchase request itself.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.BuyMovieTicketDataModelItem
import uz.i_tv.core.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.core.model.RentMovieTicketDataModelItem
import uz.i_tv.core.model.RequestBuyMovieDataModel
import uz.i_tv.core.model.ResponseBaseModel

interface MovieTicketApi {
    @GET("cards/pieces/tickets/buy-tickets")
    suspend fun buyMovieTickets(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<BuyMovieTicketDataModelItem>>>

    @GET("cards/pieces/tickets/rent-tickets")
    suspend fun rentMovieTickets(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<RentMovieTicketDataModelItem>>>

    @GET("user/purchased/get-files")
    suspend fun getPurchasedMovieFiles(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<PurchasedMovieGetFilesDataModel>>>

    /**
     * Unlike the ticket lookups, the purchase sends its data as a serialized body instead of a
     * movieId query. The reply payload comes back untyped as Any.
     */
    @POST("user/bills/movies/buy")
    suspend fun buyMovie(@Body body: RequestBuyMovieDataModel): Response<ResponseBaseModel<Any>>
}
