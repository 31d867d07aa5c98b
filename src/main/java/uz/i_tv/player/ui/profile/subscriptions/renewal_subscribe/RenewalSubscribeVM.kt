/*
 * Loads the user's renewable subscriptions and sends renewal status changes through
 * SubscribeRepository, turning each flow's Loading, Success and Error results into LiveData
 * updates. Both actions launch in viewModelScope and share the base class's loading and error
 * LiveData. Loading sets the loading flag, and both Error and Success clear it. The fetched list
 * is exposed read-only through getRenewalSubscriptions.
 */
package uz.i_tv.player.ui.profile.subscriptions.renewal_subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.core.repository.SubscribeRepository

class RenewalSubscribeVM(repository: SubscribeRepository) : BaseViewModel() {
    var repository: SubscribeRepository = repository
        private set
    /**
     * This stays null until the first successful fetch, so observers can tell "not loaded yet"
     * apart from an empty list.
     */
    private val renewalSubscriptions = MutableLiveData<List<RenewalSubscribeDataModel>?>(null)
    private val changeSuccess = MutableLiveData<Boolean?>(null)

    /**
     * Each call starts a new coroutine, and the status value is passed to the repository
     * unchanged.
     */
    fun changeSubscriptionStatus(userTariffID: Int, status: Int) = viewModelScope.launch {
        repository.changeSubscriptionStatus(userTariffID, status).collect { result ->
            when (result) {
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }

                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    changeSuccess.value = true
                }
            }
        }
    }

    fun getRenewalSubscriptions(): LiveData<List<RenewalSubscribeDataModel>?> = renewalSubscriptions

    fun fetchRenewalSubscriptions() = viewModelScope.launch {
        repository.getRenewalSubscriptions().collect { result ->
            when (result) {
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }

                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    renewalSubscriptions.value = result.data
                }
            }
        }
    }
}
