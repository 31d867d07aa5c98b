/*
 * Retrofit endpoint that fetches FAQ entries one page at a time, with the page size and page
 * number sent as query parameters.
 */
package app.network.api

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.supports.FAQDataModel

interface FaqApi {
    @GET("support/get-faq")
    suspend fun getFaq(
        @Query("itemsPerPage") size: Int,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<FAQDataModel>>>
}
