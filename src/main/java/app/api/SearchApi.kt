/*
 * Text search in three forms: matches grouped into categories, a flat paged list of all content,
 * and a paged list within one module.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.search.CategoryDto
import uz.i_tv.core.model.search.MovieItemDto

interface SearchApi {
    /**
     * Matches grouped by module.
     */
    @GET("search/get-modules")
    suspend fun search(@Query("query") query: String): Response<ResponseBaseModel<List<CategoryDto>>>

    @GET("search/all")
    suspend fun searchAll(
        @Query("page") page: Int,
        @Query("query") query: String,
        @Query("itemsPerPage") limit: Int
    ): Response<ResponseBaseModel<List<ContentDataModel>>>

    /**
     * moduleId is nullable; Retrofit leaves a null query value out of the URL, so a null sends no
     * module filter.
     */
    @GET("search/by-module")
    suspend fun searchByModule(
        @Query("page") page: Int,
        @Query("query") query: String,
        @Query("itemsPerPage") limit: Int,
        @Query("moduleId") moduleId: Int?
    ): Response<ResponseBaseModel<List<MovieItemDto>>>
}
