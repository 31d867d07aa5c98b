/*
 * Loads a subscription catalog and the user's own subscriptions, and runs purchase and
 * status-change requests, publishing each outcome as LiveData for the screen to observe. Every
 * request method launches a coroutine in viewModelScope and collects a repository flow of Result
 * values. Empty turns on the loading flag from BaseVM; Success turns it off and publishes the
 * data; Error turns it off and sends the error through errorEvent. That one loading flag and
 * errorEvent are shared by all requests. The catalog loads as soon as the model is built; every
 * other request runs only when its method is called.
 */
package uz.i_tv.player_tv.ui.page_subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import uz.i_tv.core_tv.core.BaseViewModel as BaseVM

import kotlinx.coroutines.launch

import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.BuySubscriptionModel
import uz.i_tv.core_tv.model.subscription.RenewalSubscribeDataModel
import uz.i_tv.core_tv.model.subscription.SubscribeDataModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.core_tv.repository.SubscribeRepository

class SubscriptionVM(
    repository: SubscribeRepository
): BaseVM() {

    /**
     * The setter is private and nothing in this class assigns it again, so it keeps the
     * constructor's repository.
     */
    var repository: SubscribeRepository = repository
        private set

    /**
     * Starts as null, so an observer sees null until the first successful catalog load, and keeps
     * seeing null if that load fails.
     */
    private val primarySubscriptions = MutableLiveData<List<SubscribeDataModel.PrimarySubscription>>(null)
    private val secondarySubscriptions = MutableLiveData<List<SubscribeDataModel.SecondarySubscription>>(null)
    private val activeSubscriptions = MutableLiveData<List<ActiveSubscribeDataModel>>(null)
    private val renewalSubscriptions = MutableLiveData<List<RenewalSubscribeDataModel>>(null)
    /**
     * Has no initial value, so observers are not called at all until getMe succeeds.
     */
    private val userData = MutableLiveData<UserDataModel>()
    /**
     * Typed Any, so it holds whatever payload the purchase call returns, unchanged.
     */
    private val purchaseResult = MutableLiveData<Any>()
    /**
     * This starts with no value and is only ever set to true. A second success sets true again
     * rather than toggling.
     */
    private val statusChanged = MutableLiveData<Boolean>()

    /**
     * Must stay below the field declarations: initializers run in source order, and the request
     * writes to these LiveData fields.
     */
    init {
        getSubscribeList()
    }

    /**
     * Private, and called only from init, so the catalog is fetched once per view model.
     */
    private fun getSubscribeList()= viewModelScope.launch {
        repository.getSubscriptionsList().collect {
            // Empty marks a request still in progress
            when (it) {
                is Result.Empty -> loading.setValue(true)
                is Result.Success -> {
                    loading.setValue(false)
                    // Both lists come from one response. They are set one after the other, so a
                    // primary observer can run while the secondary list still holds its old value
                    // or null.
                    primarySubscriptions.setValue(it.data.primarySubscriptions)
                    secondarySubscriptions.setValue(it.data.secondarySubscriptions)
                }
                is Result.Error -> {
                    loading.setValue(false)
                    errorEvent.setValue(it.error)
                }
            }
        }
    }

    /**
     * Each call starts a new collection, so calling twice runs two requests that both write
     * userData and loading.
     */
    fun getMe() = viewModelScope.launch {
        repository.getMe().collect {
            when (it) {
                is Result.Empty -> loading.setValue(true)
                is Result.Success -> {
                    loading.setValue(false)
                    userData.setValue(it.data)
                }
                is Result.Error -> {
                    loading.setValue(false)
                    errorEvent.setValue(it.error)
                }
            }
        }
    }

    fun getPrimarySubscriptions(): LiveData<List<SubscribeDataModel.PrimarySubscription>> = primarySubscriptions

    fun getRenewalSubscriptionsLiveData(): LiveData<List<RenewalSubscribeDataModel>> = renewalSubscriptions

    fun getRenewalSubscriptions() = viewModelScope.launch {
        repository.getRenewalSubscriptions().collect {
            when (it) {
                is Result.Empty -> loading.setValue(true)
                is Result.Success -> {
                    loading.setValue(false)
                    renewalSubscriptions.setValue(it.data)
                }
                is Result.Error -> {
                    loading.setValue(false)
                    errorEvent.setValue(it.error)
                }
            }
        }
    }

    fun getSecondarySubscriptions(): LiveData<List<SubscribeDataModel.SecondarySubscription>> = secondarySubscriptions

    fun getUserData(): LiveData<UserDataModel> = userData

    fun getPurchaseResult(): LiveData<Any> = purchaseResult

    /**
     * Both arguments go straight into BuySubscriptionModel. isRenewal is an Int, not a Boolean,
     * and is sent exactly as given.
     */
    fun buySubscription(optionId: Int, isRenewal: Int) = viewModelScope.launch {
        val model = BuySubscriptionModel(optionId, isRenewal)
        repository.buySubscription(model).collect {
            when (it) {
                is Result.Empty -> loading.setValue(true)
                is Result.Success -> {
                    loading.setValue(false)
                    purchaseResult.setValue(it.data)
                }
                is Result.Error -> {
                    loading.setValue(false)
                    errorEvent.setValue(it.error)
                }
            }
        }
    }

    /**
     * On success the payload is ignored and no list is reloaded. Callers must call
     * getActiveSubscriptions or getRenewalSubscriptions themselves to see the new state.
     */
    fun changeSubscriptionStatus(userTariffID: Int, status: Int) = viewModelScope.launch {
        repository.changeSubscriptionStatus(userTariffID, status).collect {
            when (it) {
                is Result.Empty -> loading.setValue(true)
                is Result.Success -> {
                    loading.setValue(false)
                    statusChanged.setValue(true)
                }
                is Result.Error -> {
                    loading.setValue(false)
                    errorEvent.setValue(it.error)
                }
            }
        }
    }


    fun getActiveSubscriptionsLiveData(): LiveData<List<ActiveSubscribeDataModel>> = activeSubscriptions

    fun getActiveSubscriptions() = viewModelScope.launch {
        repository.getActiveSubscriptions().collect {
            when (it) {
                is Result.Empty -> loading.setValue(true)
                is Result.Success -> {
                    loading.setValue(false)
                    activeSubscriptions.setValue(it.data)
                }
                is Result.Error -> {
                    loading.setValue(false)
                    errorEvent.setValue(it.error)
                }
            }
        }
    }

    /**
     * Observers see only true. Since it is never reset, a new observer gets the last true right
     * away.
     */
    fun getStatusChanged(): LiveData<Boolean> = statusChanged
}
