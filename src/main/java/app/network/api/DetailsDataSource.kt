/*
 * Declares three Retrofit calls. The check is a GET that carries the module and content IDs in the
 * query string, while add and delete post them as form fields.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.favourites.IsFavouriteDataModel

/** Favourites of the signed-in user, keyed by module and content. */
interface DetailsDataSource {
    @GET("user/favorites/is-fav")
    suspend fun isFavourite(@Query("moduleId") moduleId: Int, @Query("contentId") contentId: Int): Response<ResponseBaseModel<IsFavouriteDataModel>>

    /**
     * FormUrlEncoded is required for Field parameters, and it puts the two IDs in the request body
     * rather than the URL.
     */
    @FormUrlEncoded
    @POST("user/favorites/add")
    suspend fun addFavourite(@Field("moduleId") moduleId: Int, @Field("contentId") contentId: Int): Response<ResponseBaseModel<Any>>

    @FormUrlEncoded
    @POST("user/favorites/delete")
    suspend fun deleteFavourite(@Field("moduleId") moduleId: Int, @Field("contentId") contentId: Int): Response<ResponseBaseModel<Any>>
}
