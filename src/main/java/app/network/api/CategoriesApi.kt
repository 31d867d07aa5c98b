/*
 * Declares one Retrofit endpoint that returns the filter model; it takes no arguments and wraps
 * the reply in Response.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.categories.FilterDataModel

interface CategoriesApi {
    @GET("categories/filter/list")
    suspend fun getFilters(): Response<ResponseBaseModel<FilterDataModel>>
}
