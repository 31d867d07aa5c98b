/*
 * Exposes subscription and current-user network calls as suspend functions. Each one passes
 * exactly one SubscriptionApi or UserApi call to the inherited handle helper and returns the Flow
 * of Result2 it produces. The class declares no fields beyond the two API references.
 */
package uz.i_tv.core_tv.repository

import app.network.api.UserApi
import kotlinx.coroutines.flow.Flow
import app.network.api.SubscriptionApi
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.BuySubscriptionModel
import uz.i_tv.core_tv.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel
import uz.i_tv.core_tv.model.user.UserDataModel

class SubscribeRepository(
    private val subscribeApi: SubscriptionApi, private val userApi: UserApi
) : BaseRepo() {
    /**
     * The model is forwarded unchanged, and the result is typed Any.
     */
    suspend fun buySubscription(model: BuySubscriptionModel): Flow<Result2<Any>> =
        handle { subscribeApi.buySubscription(model) }

    suspend fun changeSubscriptionStatus(userTariffID: Int, status: Int): Flow<Result2<Any>> =
        handle { subscribeApi.changeSubscriptionStatus(userTariffID, status) }

    suspend fun getActiveSubscriptions(): Flow<Result2<List<ActiveSubscribeDataModel>>> =
        handle { subscribeApi.getActiveSubscriptions() }

    /**
     * This is the only method that uses userApi.
     */
    suspend fun getMe(): Flow<Result2<UserDataModel>> =
        handle { userApi.getMe() }

    suspend fun getRenewalSubscriptions(): Flow<Result2<List<RenewalSubscribeDataModel>>> =
        handle { subscribeApi.getRenewalSubscriptions() }

    /**
     * The result is a single SubscribeDataModel, not a list.
     */
    suspend fun getSubscriptionsList(): Flow<Result2<SubscribeDataModel>> =
        handle { subscribeApi.getSubscriptions() }
}
