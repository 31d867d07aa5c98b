/*
 * Declares one Retrofit GET that returns category filter data as one wrapped object rather than a
 * list.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.categories.FilterDataModel

interface CategoryFilterApi {
    @GET("categories/filter/list")
    suspend fun getFilterList(): Response<ResponseBaseModel<FilterDataModel>>
}
