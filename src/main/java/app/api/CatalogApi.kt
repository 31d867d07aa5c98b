/*
 * Declares the single Retrofit GET that loads catalog modules and returns the raw wrapped HTTP
 * response.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import uz.i_tv.core.model.CataloguesDataModel
import uz.i_tv.core.model.ResponseBaseModel

interface CatalogApi {
    @GET("catalog/get-modules")
    suspend fun getCatalogModules(): Response<ResponseBaseModel<List<CataloguesDataModel>>>
}
