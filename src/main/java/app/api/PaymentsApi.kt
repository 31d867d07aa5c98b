/*
 * Payment services, fast pay, payment history and saved bank cards as suspend Retrofit calls. Each
 * returns the raw Response around ResponseBaseModel, so an HTTP error status comes back as a
 * non-successful Response, and only network or conversion failures throw. The card calls come in
 * pairs named add and confirm, and check-out and check-out-confirm, each call with its own body
 * type.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.my_cards.AddCreditCardBodyModel
import uz.i_tv.core.model.my_cards.AddCreditCardDataModel
import uz.i_tv.core.model.my_cards.CardCheckOutBodyModel
import uz.i_tv.core.model.my_cards.CardCheckOutConfirmBodyModel
import uz.i_tv.core.model.my_cards.CheckOutCardDataModel
import uz.i_tv.core.model.my_cards.ConfirmCreditCardBodyModel
import uz.i_tv.core.model.my_cards.ConfirmCreditCardDataModel
import uz.i_tv.core.model.my_cards.CreditCardDataModel
import uz.i_tv.core.model.my_cards.DeleteCardBodyModel
import uz.i_tv.core.model.my_cards.DeleteCardDataModel
import uz.i_tv.core.model.my_cards.GlobalCardDataModel
import uz.i_tv.core.model.payments.FastPayBodyModel
import uz.i_tv.core.model.payments.FastPayUrlDataModel
import uz.i_tv.core.model.payments.PaymentHistoryDataModel
import uz.i_tv.core.model.payments.ServicePaymentsDataModel

interface PaymentsApi {
    @GET("payments/get-services")
    suspend fun getServices(): Response<ResponseBaseModel<List<ServicePaymentsDataModel>>>

    /**
     * fastPay answers with FastPayUrlDataModel, the one payment call here whose payload type is
     * named for a URL.
     */
    @POST("payments/fast-pay")
    suspend fun fastPay(@Body body: FastPayBodyModel): Response<ResponseBaseModel<FastPayUrlDataModel>>

    /**
     * limit becomes itemsPerPage; page is passed through unchanged.
     */
    @GET("user/payments/get-history")
    suspend fun getPaymentHistory(
        @Query("itemsPerPage") limit: Int,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<PaymentHistoryDataModel>>>

    @GET("user/cards/get-list")
    suspend fun getCreditCardsList(): Response<ResponseBaseModel<List<CreditCardDataModel>>>

    /**
     * addGlobalCard takes no body, unlike addLocalCard, and answers with GlobalCardDataModel.
     */
    @POST("user/cards/add-global")
    suspend fun addGlobalCard(): Response<ResponseBaseModel<GlobalCardDataModel>>

    @POST("user/cards/add")
    suspend fun addLocalCard(@Body body: AddCreditCardBodyModel): Response<ResponseBaseModel<AddCreditCardDataModel>>

    @POST("user/cards/confirm")
    suspend fun confirmCreditCard(@Body body: ConfirmCreditCardBodyModel): Response<ResponseBaseModel<ConfirmCreditCardDataModel>>

    @POST("user/cards/delete")
    suspend fun deleteCard(@Body body: DeleteCardBodyModel): Response<ResponseBaseModel<DeleteCardDataModel>>

    @POST("user/cards/check-out")
    suspend fun cardCheckOut(@Body body: CardCheckOutBodyModel): Response<ResponseBaseModel<CheckOutCardDataModel>>

    /**
     * cardCheckOutConfirm returns ResponseBaseModel<Any>; success is read from the Response and
     * the base model alone.
     */
    @POST("user/cards/check-out-confirm")
    suspend fun cardCheckOutConfirm(@Body body: CardCheckOutConfirmBodyModel): Response<ResponseBaseModel<Any>>
}
