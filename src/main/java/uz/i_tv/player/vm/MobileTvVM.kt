/*
 * Runs a mobile TV subscription flow: loading operators, one operator's info and its
 * subscriptions, sending a phone number, confirming a code and buying a subscription. Each request
 * method launches a coroutine in viewModelScope and collects a MobileTvRepository flow of Result
 * values. Loading sets loadingState to true. Success clears it and fills the matching LiveData.
 * Error clears it and writes errorResult. loadingState and errorResult come from BaseVM and are
 * shared by every request, so one finishing call can clear the loading flag while another is still
 * running.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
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
 * Screens read state only through the getters, which hand out the private mutable holders typed as
 * read-only LiveData.
 */
class MobileTvVM(
    private val mobileTvRepo: MobileTvRepository,
) : BaseVM() {
    /**
     * Keeps the last successfully fetched operator list; both the list and its elements may be
     * null, as the server payload allows.
     */
    private val operatorsList: MutableLiveData<List<MobileTvListDataModel?>?> =
        MutableLiveData<List<MobileTvListDataModel?>?>()

    /**
     * Plain MutableLiveData, like operatorsList, while the flow results below use SingleLiveEvent.
     */
    private val operatorInfo: MutableLiveData<MobileTvOperatorInfoDataModel?> =
        MutableLiveData()

    /**
     * Stores only the inner data of each response, not the wrapping ResponseBaseModel.
     */
    private val sendNumberResult = SingleLiveEvent<SendNumberMobileTvDataModel?>()
    private val confirmCodeResult = SingleLiveEvent<ConfirmMobileTvCodeDataModel?>()

    private val subscribeList = SingleLiveEvent<List<MobileTvSubscribeListDataModel?>?>()
    private val activeSubscribes = SingleLiveEvent<List<ActiveSubscribeDataModel?>?>()

    /**
     * Unlike the other holders, keeps the whole ResponseBaseModel from the purchase instead of its
     * inner data.
     */
    private val buyResult = SingleLiveEvent<ResponseBaseModel<Any>>()


    /**
     * Returns the Job so a caller can cancel collection. Calling it again starts a second
     * collection, and whichever Success arrives last overwrites operatorsList.
     */
    fun getMobileTvOperatorsList(): Job {
        return viewModelScope.launch {
            mobileTvRepo.fetchOperators().collect { result ->
                when (result) {
                    is Result.Loading -> {
                        // setValue is used directly because viewModelScope runs on the main
                        // dispatcher.
                        loadingState.value = true
                    }

                    is Result.Success -> {
                        loadingState.value = false
                        // result.data is the response wrapper and its data field is the list
                        // itself.
                        operatorsList.value = result.data.data
                    }

                    is Result.Error -> {
                        loadingState.value = false
                        // On error operatorsList keeps its previous value, so observers keep
                        // showing the old list.
                        errorResult.value = result.error
                    }
                }
            }
        }
    }

    fun getSendNumberResult(): LiveData<SendNumberMobileTvDataModel?> {
        return sendNumberResult
    }

    /**
     * The purchase model is passed to the repository unchanged; this method does not validate it.
     */
    fun postBuyMobTvSubs(buyMobileTvSubs: BuyMobileTvSubsModel): Job {
        return viewModelScope.launch {
            mobileTvRepo.buyMobileTvSubs(buyMobileTvSubs).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingState.value = true
                    }

                    is Result.Success -> {
                        loadingState.value = false
                        // A Success here carries the raw response, so observers must check its
                        // contents themselves.
                        buyResult.value = it.data
                    }

                    is Result.Error -> {
                        loadingState.value = false
                        errorResult.value = it.error
                    }
                }
            }
        }
    }

    /**
     * Nothing in this method requires postSendNumber to have run first; the request model carries
     * whatever the screen supplies.
     */
    fun postConfirmCode(requestConfirmCodeDataModel: RequestConfirmMobileTvCodeDataModel): Job {
        return viewModelScope.launch {
            mobileTvRepo.confirmCode(requestConfirmCodeDataModel).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingState.value = true
                    }

                    is Result.Success -> {
                        loadingState.value = false
                        confirmCodeResult.value = it.data.data
                    }

                    is Result.Error -> {
                        loadingState.value = false
                        errorResult.value = it.error
                    }
                }
            }
        }
    }

    /**
     * On success, sendNumberResult receives the inner data, which may be null.
     */
    fun postSendNumber(requestSendNumber: RequestSendMobileTvNumberDataModel): Job {
        return viewModelScope.launch {
            mobileTvRepo.sendNumber(requestSendNumber).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingState.value = true
                    }

                    is Result.Success -> {
                        loadingState.value = false
                        sendNumberResult.value = it.data.data
                    }

                    is Result.Error -> {
                        loadingState.value = false
                        errorResult.value = it.error
                    }
                }
            }
        }
    }

    fun getBuyResult(): LiveData<ResponseBaseModel<Any>> {
        return buyResult
    }

    fun getConfirmCodeResult(): LiveData<ConfirmMobileTvCodeDataModel?> {
        return confirmCodeResult
    }

    fun getSubscribeList(): LiveData<List<MobileTvSubscribeListDataModel?>?> {
        return subscribeList
    }

    /**
     * Results for different operatorId values share subscribeList, so with overlapping calls the
     * operator whose Success arrives last is the one shown.
     */
    fun getMobTvSubsList(operatorId: Int): Job {
        return viewModelScope.launch {
            mobileTvRepo.getSubscriptions(operatorId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingState.value = true
                    }

                    is Result.Success -> {
                        loadingState.value = false
                        subscribeList.value = it.data.data
                    }

                    is Result.Error -> {
                        loadingState.value = false
                        errorResult.value = it.error
                    }
                }
            }
        }
    }


    fun getOperatorInfo(): LiveData<MobileTvOperatorInfoDataModel?> {
        return operatorInfo
    }

    /**
     * Shares operatorInfo across operators in the same way that getMobTvSubsList shares
     * subscribeList.
     */
    fun getMobileTvOperatorInfo(operatorId: Int): Job {
        return viewModelScope.launch {
            mobileTvRepo.getOperatorInfo(operatorId).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingState.value = true
                    }

                    is Result.Success -> {
                        loadingState.value = false
                        operatorInfo.value = it.data.data
                    }

                    is Result.Error -> {
                        loadingState.value = false
                        errorResult.value = it.error
                    }
                }
            }
        }
    }


    /**
     * Exposes the same operatorsList instance on every call, so it can be observed from several
     * places.
     */
    fun getOperatorsList(): LiveData<List<MobileTvListDataModel?>?> = operatorsList

}
