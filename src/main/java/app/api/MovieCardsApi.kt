/*
 * Declares two paged Retrofit GETs that return movie cards: one for a selection, and one for a
 * module and category narrowed by filters.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.content.ContentDataModel

interface MovieCardsApi {
    @GET("cards/movies/selection-cards")
    suspend fun getSelectionCards(
        @Query("selectionId") selectionId: Int,
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    /**
     * Filter entries become extra query parameters placed before page and itemsPerPage. All five
     * arguments are required, and none has a default.
     */
    @GET("cards/movies/list")
    suspend fun getMoviesList(
        @Query("moduleId") moduleId: Int,
        @Query("categoryId") categoryId: Int,
        @QueryMap filter: Map<String, String>,
        @Query("page") page: Int,
        @Query("itemsPerPage") itemsPerPage: Int
    ): Response<ResponseBaseModel<List<ContentDataModel>>>
}
