/*
 * Backs the mobile TV profile screens with operator data, operator details, phone-number
 * submission, code confirmation, subscription lists and subscription purchase. Each public method
 * launches a coroutine in viewModelScope that collects a repository flow of Result values. Every
 * request drives the same loading flag and error stream inherited from BaseViewModel. Only
 * successful data goes into the request's own private holder, which is exposed read-only through
 * the matching LiveData getter.
 */
package uz.i_tv.player.ui.profile.mobileTv

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.mobileTv.BuyMobileTvSubsModel
import uz.i_tv.core.model.mobileTv.ConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.MobileTvListDataModel
import uz.i_tv.core.model.mobileTv.MobileTvOperatorInfoDataModel
import uz.i_tv.core.model.mobileTv.MobileTvSubscribeListDataModel
import uz.i_tv.core.model.mobileTv.RequestConfirmMobileTvCodeDataModel
import uz.i_tv.core.model.mobileTv.RequestSendMobileTvNumberDataModel
import uz.i_tv.core.model.mobileTv.SendNumberMobileTvDataModel
import uz.i_tv.core.model.subscription.ActiveSubscribeDataModel
import uz.i_tv.core.repository.mobileTv.MobileTvRepository
import uz.i_tv.core.utils.SingleLiveEvent

/**
 * The repository is passed in through the constructor, so tests or dependency injection can supply
 * a different MobileTvRepository.
 */
class MobileTvVM(mobileTvRepo: MobileTvRepository) : BaseViewModel() {

    private val repository = mobileTvRepo

    /**
     * Plain MutableLiveData keeps its latest value and replays it to any observer that subscribes
     * later, such as after a configuration change.
     */
    private val operatorsList = MutableLiveData<List<MobileTvListDataModel>?>()
    private val operatorInfo = MutableLiveData<MobileTvOperatorInfoDataModel?>()
    /**
     * The results of the number, code, subscription and purchase requests are kept in
     * SingleLiveEvent holders instead of plain MutableLiveData.
     */
    private val sendNumberResult = SingleLiveEvent<SendNumberMobileTvDataModel?>()
    private val confirmCodeResult = SingleLiveEvent<ConfirmMobileTvCodeDataModel?>()
    private val subscribeList = SingleLiveEvent<List<MobileTvSubscribeListDataModel>?>()
    private val activeSubscribes = SingleLiveEvent<List<ActiveSubscribeDataModel>?>()
    private val buySubsResult = SingleLiveEvent<ResponseBaseModel<Any>?>()

    /**
     * The getter upcasts the mutable holder, so the UI can observe it but cannot write to it.
     */
    val operatorInfoLiveData: LiveData<MobileTvOperatorInfoDataModel?> get() = operatorInfo
    /**
     * Returns the launched Job, which the caller can cancel. Collection stops automatically when
     * the ViewModel is cleared.
     */
    fun getMobileTvOperatorInfo(operatorId: Int) = viewModelScope.launch {
        repository.getMobileTvOperatorInfo(operatorId).collect { result ->
            when (result) {
                is Result.Loading -> {
                    // The collector runs inside viewModelScope on the main dispatcher, so
                    // assigning .value directly does not need postValue.
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // result.data may be null, and that null is still published. Observers must
                    // therefore handle an empty value.
                    operatorInfo.value = result.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    // An error clears the loading flag and goes to the shared error stream. The
                    // operatorInfo value is left unchanged, so observers keep any earlier data.
                    mutableErrors.value = result.error
                }
            }
        }
    }

    val operatorsLiveData: LiveData<List<MobileTvListDataModel>?> get() = operatorsList
    /**
     * Takes no arguments. Calling it again starts another collection and overwrites operatorsList
     * with the newest success.
     */
    fun getMobileTvOperatorsList() = viewModelScope.launch {
        repository.getMobileTvOperatorsList().collect { result ->
            when (result) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    operatorsList.value = result.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }

    val sendNumberLiveData: LiveData<SendNumberMobileTvDataModel?> get() = sendNumberResult
    /**
     * Sends the phone number request, and the outcome is reported through sendNumberLiveData.
     */
    fun postSendNumber(requestSendNumber: RequestSendMobileTvNumberDataModel) =
        viewModelScope.launch {
            repository.sendNumber(requestSendNumber).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        // If the request fails, nothing is emitted here, so the UI learns of the
                        // failure only through the shared error stream.
                        sendNumberResult.value = result.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
        }

    val confirmCodeLiveData: LiveData<ConfirmMobileTvCodeDataModel?> get() = confirmCodeResult
    /**
     * Sends the code confirmation request with the given body and publishes the server's answer to
     * confirmCodeLiveData.
     */
    fun postConfirmCode(requestConfirmCodeDataModel: RequestConfirmMobileTvCodeDataModel) =
        viewModelScope.launch {
            repository.confirmCode(requestConfirmCodeDataModel).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        confirmCodeResult.value = result.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
        }

    val subscribeListLiveData: LiveData<List<MobileTvSubscribeListDataModel>?> get() = subscribeList
    /**
     * Loads the subscriptions for the given operatorId through repository.subsList.
     */
    fun getMobTvSubsList(operatorId: Int) = viewModelScope.launch {
        repository.subsList(operatorId).collect { result ->
            when (result) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    subscribeList.value = result.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }

    val buySubsLiveData: LiveData<ResponseBaseModel<Any>?> get() = buySubsResult
    /**
     * Sends the purchase request, and the raw response wrapper is published unchanged.
     */
    fun postBuyMobTvSubs(buyMobileTvSubs: BuyMobileTvSubsModel) =
        viewModelScope.launch {
            repository.buySubs(buyMobileTvSubs).collect { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        // The response's generic Any payload is not inspected here. Observers
                        // decide whether the purchase succeeded from the ResponseBaseModel fields.
                        buySubsResult.value = result.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
        }

}
