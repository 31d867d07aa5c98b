/*
 * Declares Retrofit calls to page through FAQs, submit a question as a request body, and run a
 * connectivity check that returns IP data.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.CheckIpDataModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.supports.FAQDataModel
import uz.i_tv.core.model.supports.FAQRequestBody
import uz.i_tv.core.model.supports.FAQResponseBody

interface SupportApi {
    @GET("support/get-faq")
    suspend fun getFaqs(
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<FAQDataModel>>>


    /**
     * The question is sent as a serialized body and, unlike the purchase calls, gets a typed reply
     * model back.
     */
    @POST("support/ask-question")
    suspend fun askQuestion(
        @Body body: FAQRequestBody
    ): Response<ResponseBaseModel<FAQResponseBody>>


    /**
     * HTTP errors still come back as a wrapped Response, and only transport failures throw from
     * this suspend call.
     */
    @GET("home/check-internet")
    suspend fun checkInternet(): Response<ResponseBaseModel<CheckIpDataModel>>
}
