/*
 * Declares Retrofit endpoints for person pages and for content lists paged by a page number. The
 * two list methods return the body model directly, so Retrofit throws on a non-2xx reply. The
 * person calls wrap the body in Response and leave the status check to the caller.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.pieces.PersonInfoData

interface ActorApi {
    @GET("cards/movies/selection-cards")
    suspend fun getSelectionContents(@Query("selectionId") selectionId: Int, @Query("page") page: Int): ResponseBaseModel<List<ContentDataModel>>

    @GET("cards/movies/list")
    suspend fun getModuleContents(
        @Query("moduleId") moduleId: Int, @Query("categoryId") categoryId: Int, @Query("page") page: Int,
        @QueryMap filter: Map<String, String>,
    ): ResponseBaseModel<List<ContentDataModel>>

    @GET("cards/pieces/people/person-info")
    suspend fun getPersonInfo(@Query("personId") personId: Int): Response<ResponseBaseModel<PersonInfoData>>

    /**
     * personType is sent as a free string, and limit goes out as itemsPerPage.
     */
    @GET("cards/pieces/people/person-movies")
    suspend fun getPersonMovies(
        @Query("personId") personId: Int, @Query("personType") personType: String,
        @Query("page") page: Int, @Query("itemsPerPage") limit: Int,
    ): Response<ResponseBaseModel<List<ContentDataModel>>>
}
