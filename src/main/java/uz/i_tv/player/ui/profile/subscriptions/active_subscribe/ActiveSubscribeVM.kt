/*
 * Loads active subscriptions from the repository and exposes them as LiveData. Each emitted Result
 * is mapped to the loading flag, the subscription list or the error value.
 */
package uz.i_tv.player.ui.profile.subscriptions.active_subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core.repository.SubscribeRepository

class ActiveSubscribeVM(var repository: SubscribeRepository) : BaseViewModel() {

    /**
     * Starts as null so observers can tell "not loaded yet" apart from an empty list.
     */
    private val subscriptions = MutableLiveData<List<ActiveSubscribeDataModel>>(null)
    fun getSubscriptions(): LiveData<List<ActiveSubscribeDataModel>> = subscriptions

    /**
     * Setting .value directly works here because viewModelScope runs on the main dispatcher.
     */
    fun loadActiveSubscriptions() = viewModelScope.launch {
        // Each Loading emission sets the loading flag. Success and Error both clear it before
        // publishing their payload.
        repository.getActiveSubscriptions().collect { result ->
            when (result) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    subscriptions.value = result.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }
}
