/*
 * Declares Retrofit endpoints for paged content grids, fetched either by module and category with
 * extra filters or by selection.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.content.ContentDataModel

interface ContentApi {
    /**
     * Each entry in the filter map is added as its own query parameter next to the fixed ones.
     */
    @GET("cards/movies/list")
    suspend fun getContents(
        @Query("moduleId") moduleId: Int, @Query("categoryId") categoryId: Int, @QueryMap filter: Map<String, String>,
        @Query("page") page: Int, @Query("itemsPerPage") perPage: Int,
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    /**
     * The category argument is sent as the selectionId query parameter.
     */
    @GET("cards/movies/selection-cards")
    suspend fun getChannelContents(
        @Query("selectionId") category: Int, @Query("page") page: Int, @Query("itemsPerPage") perPage: Int,
    ): Response<ResponseBaseModel<List<ContentDataModel>>>
}
