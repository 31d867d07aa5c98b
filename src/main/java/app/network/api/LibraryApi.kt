/*
 * Declares Retrofit endpoints for the user's library: paged watch history, deleting one history
 * entry or all of them, and paged lists of liked, purchased and viewed films.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel

interface LibraryApi {
    @GET("user/views-service/get-list")
    suspend fun getHistory(@Query("page") page: Int, @Query("itemsPerPage") size: Int): Response<ResponseBaseModel<List<HistoryDataModel>>>

    @POST("user/views-service/delete-all")
    suspend fun clearHistory(): Response<ResponseBaseModel<Any>>

    /**
     * Removes the entry by fileId, which is sent in the query string of a POST with no declared
     * body.
     */
    @POST("user/views-service/delete")
    suspend fun deleteFromHistory(@Query("fileId") fileId: Int): Response<ResponseBaseModel<Any>>

    /**
     * This list and the two below take only a page number; no page size is sent.
     */
    @GET("cards/movies/get-favorites")
    suspend fun getLikedMovies(@Query("page") page: Int): Response<ResponseBaseModel<List<ContentDataModel>>>

    @GET("user/purchased/get-list")
    suspend fun getPurchasedMovies(@Query("page") page: Int): Response<ResponseBaseModel<List<ContentDataModel>>>

    @GET("user/views-service/viewed-list")
    suspend fun getViewedMovies(@Query("page") page: Int): Response<ResponseBaseModel<List<ContentDataModel>>>
}
