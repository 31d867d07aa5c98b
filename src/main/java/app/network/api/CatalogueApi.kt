/*
 * Declares one Retrofit endpoint that fetches the catalogue modules as a list, with no parameters
 * or paging.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.CataloguesDataModel

interface CatalogueApi {
    @GET("catalog/get-modules")
    suspend fun getCatalogues(): Response<ResponseBaseModel<List<CataloguesDataModel>>>
}
