/*
 * Declares Retrofit calls for the subscription list and a subscription's info, and for the user's
 * active and renewal subscriptions. It also covers tariff suggestions for an item, buying a
 * subscription, and changing the status of a user tariff.
 */
package app.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core.model.subscription.BuySubscriptionModel
import uz.i_tv.core.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.core.model.subscription.SubscribeDataModel
import uz.i_tv.core.model.subscription.SubscribeInfoDataModel
import uz.i_tv.core.model.subscription.SuggestionTariffData

interface SubscriptionApi {
    @GET("user/subscriptions/active")
    suspend fun getActiveSubscriptions(): Response<ResponseBaseModel<List<ActiveSubscribeDataModel>>>

    /**
     * Unlike the other POSTs, this one is form-encoded. Both ints are written as text key-value
     * pairs in the body rather than as a converter-serialized object.
     */
    @FormUrlEncoded
    @POST("user/subscriptions/change-status")
    suspend fun changeSubscriptionStatus(
        @Field("userTariffId") userTariffId:Int,
        @Field("status")status:Int
    ): Response<ResponseBaseModel<Any>>

    @GET("user/subscriptions/renewal")
    suspend fun getRenewalSubscriptions(): Response<ResponseBaseModel<List<RenewalSubscribeDataModel>>>

    @GET("subscriptions/get-list")
    suspend fun getSubscriptions(): Response<ResponseBaseModel<SubscribeDataModel>>

    /**
     * All three query values are required, and itemType is a plain string passed through
     * unchecked.
     */
    @GET("user/subscriptions/get-suggestions")
    suspend fun getSuggestedTariffs(
        @Query("paymentModuleId") paymentModuleId: Int,
        @Query("itemId") itemId: Int,
        @Query("itemType") itemType: String
    ): Response<ResponseBaseModel<SuggestionTariffData>>

    /**
     * The purchase model is serialized by the Retrofit converter, and the reply payload is left
     * untyped as Any.
     */
    @POST("user/bills/subscriptions/buy")
    suspend fun buySubscription(
        @Body body: BuySubscriptionModel
    ): Response<ResponseBaseModel<Any>>

    @GET("subscriptions/get-info")
    suspend fun getSubscriptionInfo(
        @Query("subscriptionId") subscriptionId: Int
    ): Response<ResponseBaseModel<SubscribeInfoDataModel>>
}
