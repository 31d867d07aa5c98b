/*
 * Exposes subscription operations as suspend functions, each passing one SubscriptionApi call as a
 * lambda to a helper inherited from BaseRepo, so each result type is whatever that helper returns.
 * Buying goes through handleX, while the six other calls go through handle; the class keeps no
 * state beyond the injected API.
 */
package uz.i_tv.core.repository

import app.api.SubscriptionApi
import uz.i_tv.core.core.repo.BaseRepo
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core.model.subscription.BuySubscriptionModel
import uz.i_tv.core.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.core.model.subscription.SubscribeDataModel
import uz.i_tv.core.model.subscription.SubscribeInfoDataModel
import uz.i_tv.core.model.subscription.SuggestionTariffData

class SubscribeRepository(
    private val subscribeApi: SubscriptionApi
) : BaseRepo() {

    /**
     * Unlike the other methods, this one goes through handleX, so its inferred return type follows
     * that helper rather than handle.
     */
    suspend fun buySubscription(model: BuySubscriptionModel) =
        handleX {
            subscribeApi.buySubscription(model)
        }

    /**
     * Both integers are forwarded unchanged, and their values are not checked here.
     */
    suspend fun changeSubscriptionStatus(userTariffID: Int, status: Int) = handle {
        subscribeApi.changeSubscriptionStatus(userTariffID, status)
    }

    suspend fun getActiveSubscriptions() = handle { subscribeApi.getActiveSubscriptions() }

    suspend fun getRenewalSubscriptions() = handle { subscribeApi.getRenewalSubscriptions() }

    suspend fun getSubscriptionInfo(subscriptionId: Int) = handle {
        subscribeApi.getSubscriptionInfo(subscriptionId)
    }

    /**
     * Calls the API's getSubscriptions; only the name differs.
     */
    suspend fun getSubscriptionsList() = handle { subscribeApi.getSubscriptions() }

    /**
     * The arguments reach getSuggestedTariffs in the same order, and itemType is passed on as a
     * raw string without validation here.
     */
    suspend fun getSuggestionTariffs(paymentModuleId: Int, fileId: Int, itemType: String) =
        handle {
            subscribeApi.getSuggestedTariffs(paymentModuleId, fileId, itemType)
        }
}
