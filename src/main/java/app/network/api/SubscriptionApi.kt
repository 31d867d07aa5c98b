/*
 * Declares Retrofit suspend calls for subscriptions: list the available ones, buy one with a
 * request body, read the renewal and active lists, and change a user tariff's status. Every call
 * returns the raw Response around ResponseBaseModel, so an HTTP error does not throw and callers
 * must check success themselves.
 */
package app.network.api

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.Response
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.BuySubscriptionModel
import uz.i_tv.core_tv.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel

interface SubscriptionApi {

    @GET("subscriptions/get-list")
    suspend fun getSubscriptions(): Response<ResponseBaseModel<SubscribeDataModel>>

    /**
     * The payload is typed Any, so callers can use only the status and wrapper fields.
     */
    @POST("user/bills/subscriptions/buy")
    suspend fun buySubscription(@Body buySubscriptionModel: BuySubscriptionModel): Response<ResponseBaseModel<Any>>

    @GET("user/subscriptions/renewal")
    suspend fun getRenewalSubscriptions(): Response<ResponseBaseModel<List<RenewalSubscribeDataModel>>>

    @GET("user/subscriptions/active")
    suspend fun getActiveSubscriptions(): Response<ResponseBaseModel<List<ActiveSubscribeDataModel>>>

    @POST("user/subscriptions/change-status")
    @FormUrlEncoded
    suspend fun changeSubscriptionStatus(
        @Field("userTariffId") id: Int,
        @Field("status") status: Int
    ): Response<ResponseBaseModel<Any>>
}
