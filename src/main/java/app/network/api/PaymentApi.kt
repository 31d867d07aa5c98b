/*
 * Declares Retrofit endpoints for payments: the available services, saved cards, fast pay and a
 * paged payment history. Card check-out has a separate confirm endpoint, and each of the two has
 * its own body model. Check-out answers with a CheckOutCardDataModel, while the confirm payload is
 * typed as Any.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.payments.CardCheckOutBodyModel
import uz.i_tv.core_tv.model.payments.CardCheckOutConfirmBodyModel
import uz.i_tv.core_tv.model.payments.CheckOutCardDataModel
import uz.i_tv.core_tv.model.payments.CreditCardDataModel
import uz.i_tv.core_tv.model.payments.FastPayBodyModel
import uz.i_tv.core_tv.model.payments.FastPayUrlDataModel
import uz.i_tv.core_tv.model.payments.PaymentHistoryDataModel
import uz.i_tv.core_tv.model.payments.ServicePaymentsDataModel

interface PaymentApi {
    @GET("payments/get-services")
    suspend fun getPaymentsServices(): Response<ResponseBaseModel<List<ServicePaymentsDataModel>>>

    @POST("user/cards/check-out")
    suspend fun cardCheckOut(@Body body: CardCheckOutBodyModel): Response<ResponseBaseModel<CheckOutCardDataModel>>

    @POST("user/cards/check-out-confirm")
    suspend fun cardCheckOutConfirm(@Body body: CardCheckOutConfirmBodyModel): Response<ResponseBaseModel<Any>>

    @GET("user/cards/get-list")
    suspend fun getCreditCardsList(): Response<ResponseBaseModel<List<CreditCardDataModel>>>

    /**
     * Fast pay answers with a FastPayUrlDataModel rather than a bare status.
     */
    @POST("payments/fast-pay")
    suspend fun fastPay(@Body body: FastPayBodyModel): Response<ResponseBaseModel<FastPayUrlDataModel>>

    /**
     * History pages take itemsPerPage before page.
     */
    @GET("user/payments/get-history")
    suspend fun getPaymentHistory(@Query("itemsPerPage") itemsPerPage: Int, @Query("page") page: Int): Response<ResponseBaseModel<List<PaymentHistoryDataModel>>>
}
