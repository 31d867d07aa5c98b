/*
 * Checks, adds and removes a favourite, each keyed by a module id and a content id; the check
 * sends the pair as query parameters, while add and delete send the same pair as form fields.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.favourites.IsFavouriteDataModel

/**
 * Favourites of the film page (same paths as TvApiService's favourite calls).
 */
interface DetailsSourceApi {
    @GET("user/favorites/is-fav")
    suspend fun isFavourite(
        @Query("moduleId") moduleId: Int,
        @Query("contentId") contentId: Int
    ): Response<ResponseBaseModel<IsFavouriteDataModel>>

    /**
     * FormUrlEncoded is required for Field parameters; without it Retrofit rejects the method.
     */
    @FormUrlEncoded
    @POST("user/favorites/add")
    suspend fun addFavourite(
        @Field("moduleId") moduleId: Int,
        @Field("contentId") contentId: Int
    ): Response<ResponseBaseModel<Any>>

    @FormUrlEncoded
    @POST("user/favorites/delete")
    suspend fun deleteFavourite(
        @Field("moduleId") moduleId: Int,
        @Field("contentId") contentId: Int
    ): Response<ResponseBaseModel<Any>>
}
