/*
 * Exposes subscription purchase, tariff suggestions and the current user's data to the UI. Each
 * repository flow is turned into a SharedFlow scoped to the view model, so the upstream work
 * belongs to viewModelScope rather than to one collector.
 */
package uz.i_tv.player.player.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.BuySubscriptionModel
import uz.i_tv.core.model.subscription.SuggestionTariffData
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.SubscribeRepository
import uz.i_tv.core.repository.user.UserInfoRepository

class SubscriptionVM(
    private val repository: SubscribeRepository,
    private val userInfoRepository: UserInfoRepository,
) : BaseViewModel() {

    /**
     * Each call builds a new SharedFlow. Lazily starts the repository flow only when the first
     * collector arrives, and replay 0 means a collector that subscribes later receives nothing
     * already emitted.
     */
    suspend fun buySubscription(tariffId: Int, packageId: Int): SharedFlow<Result<Any>> {
        return repository.buySubscription(BuySubscriptionModel(tariffId, packageId))
            .shareIn(viewModelScope, started = SharingStarted.Lazily, replay = 0)
    }

    suspend fun getSuggestionTariffs(btId: Int, chatId: Int, titleName: String): SharedFlow<Result<SuggestionTariffData>> {
        return repository.getSuggestionTariffs(btId,chatId,titleName)
            .shareIn(viewModelScope, started = SharingStarted.Lazily, replay = 0)
    }

    suspend fun getUserInfo(): SharedFlow<Result<UserDataModel>> {
        return userInfoRepository.getMe().shareIn(viewModelScope, started = SharingStarted.Lazily, replay = 0)
    }
}
