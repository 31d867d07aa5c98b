/*
 * Declares Retrofit endpoints for search: results grouped by module for a query, and paged results
 * within one module.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.search.CategoryDto

interface SearchApi {
    @GET("search/get-modules")
    suspend fun search(@Query("query") query: String): Response<ResponseBaseModel<List<CategoryDto>>>

    /**
     * A null moduleId drops that parameter from the URL, since Retrofit skips null Query values.
     */
    @GET("search/by-module")
    suspend fun searchByModule(
        @Query("page") page: Int, @Query("query") query: String, @Query("itemsPerPage") itemsPerPage: Int,
        @Query("moduleId") moduleId: Int?,
    ): Response<ResponseBaseModel<List<ContentDataModel>>>
}
