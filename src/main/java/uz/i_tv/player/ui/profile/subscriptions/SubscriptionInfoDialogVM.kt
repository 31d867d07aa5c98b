/*
 * Drives the subscription purchase dialog's data: buySubscription sends an option id and renewal
 * flag to the repository, and getMe loads the current user. Each call launches a coroutine in
 * viewModelScope that collects the repository flow. It maps Loading, Success and Error onto the
 * loading flag and error stream inherited from BaseViewModel, plus this class's own LiveData. Both
 * calls share that loading flag, so whichever finishes first clears it even if the other is still
 * running.
 */
package uz.i_tv.player.ui.profile.subscriptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.BuySubscriptionModel
import uz.i_tv.core.model.subscription.SubscribeInfoDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.SubscribeRepository
import uz.i_tv.core.repository.user.UserInfoRepository
import uz.i_tv.core.utils.SingleLiveEvent

class SubscriptionInfoDialogVM(
    private val repository: SubscribeRepository,
    private val userInfoRepository: UserInfoRepository,
) : BaseViewModel() {
    private val purchaseResult: MutableLiveData<Any> = MutableLiveData()

    private val userData: MutableLiveData<UserDataModel> = MutableLiveData()

    private val errorEvent = SingleLiveEvent<SubscribeInfoDataModel>()

    fun getPurchaseResult(): LiveData<Any> = purchaseResult

    fun getUserData(): LiveData<UserDataModel> = userData

    /**
     * Returns the launched Job, which is cancelled with the view model; each call starts a
     * separate collection that writes to the same purchase result.
     */
    fun buySubscription(optionId: Int, isRenewal: Int) = viewModelScope.launch {
        repository.buySubscription(BuySubscriptionModel(optionId, isRenewal)).collect {
            when (it) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    purchaseResult.value = it.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getMe() = viewModelScope.launch {
        userInfoRepository.getMe().collect {
            when (it) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    userData.value = it.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }
}
