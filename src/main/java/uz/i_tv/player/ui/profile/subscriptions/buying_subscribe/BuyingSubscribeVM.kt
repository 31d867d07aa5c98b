/*
 * Loads the subscription catalogue and the current user from two repositories and exposes each as
 * read-only LiveData. Each load collects a repository flow of Result values and sorts them the
 * same way: Loading sets the shared loading flag, Error clears it and posts the error to the
 * BaseViewModel error stream, and Success clears it and stores the data. Both loads write to the
 * same loading flag. If they overlap, the flag shows whichever emission came last, not whether
 * both have finished.
 */
package uz.i_tv.player.ui.profile.subscriptions.buying_subscribe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.subscription.SubscribeDataModel
import uz.i_tv.core.model.subscription.SubscribeInfoDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.SubscribeRepository
import uz.i_tv.core.repository.user.UserInfoRepository
import uz.i_tv.core.utils.SingleLiveEvent

class BuyingSubscribeVM(
    val repository: SubscribeRepository,
    val userInfoRepository: UserInfoRepository,
) :
    BaseViewModel() {

    /**
     * Both lists start as null rather than empty, so observers can tell "not loaded yet" apart
     * from "loaded with no plans".
     */
    private val primarySubscriptions: MutableLiveData<List<SubscribeDataModel.PrimarySubscription>> =
        MutableLiveData(null)
    private val secondarySubscriptions: MutableLiveData<List<SubscribeDataModel.SecondarySubscription>> =
        MutableLiveData(null)
    private val userData = MutableLiveData<UserDataModel?>()
    private val errorMessage = SingleLiveEvent<SubscribeInfoDataModel?>()

    fun getPrimarySubscriptions(): LiveData<List<SubscribeDataModel.PrimarySubscription>> {
        return primarySubscriptions
    }

    fun getSecondarySubscriptions(): LiveData<List<SubscribeDataModel.SecondarySubscription>> {
        return secondarySubscriptions
    }

    fun getUser(): LiveData<UserDataModel?> {
        return userData
    }


    /**
     * Returns the launched Job. Each call starts another collection in viewModelScope, so the
     * repository is collected again, and all collections are cancelled when the view model is
     * cleared.
     */
    fun loadSubscribeList() = viewModelScope.launch {
        repository.getSubscriptionsList().collect { result ->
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
                    // Both lists come from the same Success result and are set one after the other
                    // on the main thread. Primary observers are notified first.
                    primarySubscriptions.value = result.data.primarySubscriptions
                    secondarySubscriptions.value = result.data.secondarySubscriptions
                }
            }
        }
    }

    fun loadMe() = viewModelScope.launch {
        // An explicit FlowCollector object does the same job as the lambda form of collect used in
        // loadSubscribeList.
        userInfoRepository.getMe().collect(object : FlowCollector<Result<UserDataModel?>> {
            override suspend fun emit(value: Result<UserDataModel?>) {
                when (value) {
                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = value.error
                    }

                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        // A Success carrying null data stores null here. The fragment ignores a
                        // null user, so its earlier balance and account number stay in place.
                        userData.value = value.data
                    }
                }
            }
        })
    }

}
