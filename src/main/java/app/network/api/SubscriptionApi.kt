package app.network.api

import retrofit2.http.Body as a_2
import retrofit2.http.Field as c_2
import retrofit2.http.FormUrlEncoded as e_2
import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.Response
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.BuySubscriptionModel
import uz.i_tv.core_tv.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel

interface SubscriptionApi {

    @f_2("subscriptions/get-list")
    suspend fun getSubscriptions(): Response<ResponseBaseModel<SubscribeDataModel>>

    @o_2("user/bills/subscriptions/buy")
    suspend fun buySubscription(@a_2 buySubscriptionModel: BuySubscriptionModel): Response<ResponseBaseModel<Any>>

    /**
     * Renewal and active return lists, while get-list wraps a single SubscribeDataModel.
     */
    @f_2("user/subscriptions/renewal")
    suspend fun getRenewalSubscriptions(): Response<ResponseBaseModel<List<RenewalSubscribeDataModel>>>

    @f_2("user/subscriptions/active")
    suspend fun getActiveSubscriptions(): Response<ResponseBaseModel<List<ActiveSubscribeDataModel>>>

    /**
     * The Kotlin parameter id is sent under the name userTariffId, so renaming the parameter does
     * not change the request.
     */
    @o_2("user/subscriptions/change-status")
    @e_2
    suspend fun changeSubscriptionStatus(
        @c_2("userTariffId") id: Int,
        @c_2("status") status: Int
    ): Response<ResponseBaseModel<Any>>
}
