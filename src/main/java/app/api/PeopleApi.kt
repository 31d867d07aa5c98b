/*
 * Declares Retrofit GETs for a person's info and paged movies, a selection's info, and a movie's
 * cast returned as people groups.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.SelectionDataModel
import uz.i_tv.core.model.pieces.PeopleGroupDataModel
import uz.i_tv.core.model.pieces.PersonInfoData

interface PeopleApi {
    @GET("cards/pieces/people/person-info")
    suspend fun getPersonInfo(@Query("personId") personId: Int): Response<ResponseBaseModel<PersonInfoData>>

    /**
     * All four values are required. personType is passed through as a plain string with no checks
     * at this layer.
     */
    @GET("cards/pieces/people/person-movies")
    suspend fun getPersonMovies(
        @Query("personId") personId: Int,
        @Query("personType") personType: String,
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int,
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    /**
     * Although its path sits under home, this call returns one selection object rather than a list
     * of cards.
     */
    @GET("home/selection-info")
    suspend fun getSelectionInfo(@Query("selectionId") selectionId: Int): Response<ResponseBaseModel<SelectionDataModel>>

    @GET("cards/pieces/people/get-cast")
    suspend fun getCast(@Query("movieId") movieId: Int): Response<ResponseBaseModel<List<PeopleGroupDataModel>>>
}
