/*
 * Declares Retrofit endpoints for buying a film: the buy and rent ticket lists for a movie ID, the
 * purchase call itself, and the files of a purchased film. All four wrap their reply in Response,
 * so status codes reach the caller instead of being thrown.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.BuyMovieTicketDataModelItem
import uz.i_tv.core_tv.model.PurchasedMovieGetFilesDataModel
import uz.i_tv.core_tv.model.RentMovieTicketDataModelItem
import uz.i_tv.core_tv.model.RequestBuyMovie

interface BuyMovieApi {
    @POST("user/bills/movies/buy")
    suspend fun buyMovie(@Body body: RequestBuyMovie): Response<ResponseBaseModel<Any>>

    @GET("cards/pieces/tickets/buy-tickets")
    suspend fun getBuyTicket(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<BuyMovieTicketDataModelItem>>>

    @GET("cards/pieces/tickets/rent-tickets")
    suspend fun getRentTicket(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<RentMovieTicketDataModelItem>>>

    @GET("user/purchased/get-files")
    suspend fun getFiles(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<PurchasedMovieGetFilesDataModel>>>
}
