/*
 * Backs the saved-cards screen. Each public action launches a coroutine in viewModelScope,
 * collects a repository Flow of Result and maps each emission onto shared state. Loading sets the
 * inherited loading flag to true. Success clears the flag and publishes the payload, and Error
 * clears it and publishes the error through the inherited errors holder. The card list is kept in
 * plain MutableLiveData, while the delete, checkout and subscription results go through
 * SingleLiveEvent holders, each exposed as read-only LiveData.
 */
package uz.i_tv.player.ui.profile.mycards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.my_cards.CardCheckOutBodyModel
import uz.i_tv.core.model.my_cards.CheckOutCardDataModel
import uz.i_tv.core.model.my_cards.CreditCardDataModel
import uz.i_tv.core.model.my_cards.DeleteCardBodyModel
import uz.i_tv.core.model.my_cards.DeleteCardDataModel
import uz.i_tv.core.model.subscription.SubscribeInfoDataModel
import uz.i_tv.core.repository.SubscribeRepository
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.core.utils.SingleLiveEvent

class MyCardsVM(
    private val repository: PaymentCreditCardsRepository,
    private val paymentRepository: SubscribeRepository
): BaseViewModel() {

    /**
     * Holds the last successful list, and an Error leaves the previous list in place.
     */
    private val creditCardList = MutableLiveData<List<CreditCardDataModel>>()
    private val deleteCardResult = SingleLiveEvent<DeleteCardDataModel>()
    private val checkOutResult = SingleLiveEvent<CheckOutCardDataModel>()
    private val subscribeInfoResult = SingleLiveEvent<SubscribeInfoDataModel>()

    /**
     * Each call starts a new coroutine and returns its Job, so a caller can cancel it. Calling
     * again while one is running gives two collectors writing to the same holders.
     */
    fun getCreditCardList() = viewModelScope.launch {
        repository.getCreditCardsList()
            .collect { result ->
                when(result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }
                    is Result.Success -> {
                        mutableLoading.value = false
                        creditCardList.value = result.data
                    }
                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }

            }
    }

    val creditCardLiveData: LiveData<List<CreditCardDataModel>> get() = creditCardList

    /**
     * Both arguments are force-unwrapped, so a null id or provider throws NullPointerException
     * inside the launched coroutine before the repository is called, and no loading state is set.
     */
    fun deleteCreditCard(itvCardId: Int?, cardProvider: String?) = viewModelScope.launch {
        val body = DeleteCardBodyModel(
            itvCardId!!, cardProvider!!
        )
        repository.deleteCard(body)
            .collect { result ->
                when(result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }
                    is Result.Success -> {
                        mutableLoading.value = false
                        deleteCardResult.value = result.data
                    }
                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
    }

    val deleteCardLiveData: LiveData<DeleteCardDataModel> get() = deleteCardResult

    /**
     * All five values are required even though their types are nullable. Each one is
     * force-unwrapped into the request body, so any null stops the coroutine before the repository
     * is called. isRenewal is sent as an Int, not a Boolean.
     */
    fun cardCheckOut(
        itvCardId: Int?, amount: Long?, cardProvider: String?, optionId: Int?, isRenewal: Int?
    ) = viewModelScope.launch {
        val body = CardCheckOutBodyModel(
            itvCardId!!, amount!!, cardProvider!!, optionId!!, isRenewal!!
        )
        repository.cardCheckOut(body)
            .collect { result ->
                when(result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }
                    is Result.Success -> {
                        mutableLoading.value = false
                        checkOutResult.value = result.data
                    }
                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
    }

    val checkOutLiveData: LiveData<CheckOutCardDataModel> get() = checkOutResult

    /**
     * This uses the subscription repository instead of the card repository, but it writes the same
     * loading and error holders as the other three actions. The loading flag therefore reflects
     * whichever flow emitted last.
     */
    fun getSubscriptionInfo(subscriptionId: Int) = viewModelScope.launch {
        paymentRepository.getSubscriptionInfo(subscriptionId)
            .collect { result ->
                when(result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }
                    is Result.Success -> {
                        mutableLoading.value = false
                        subscribeInfoResult.value = result.data
                    }
                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
    }

    val subscribeInfoLiveData: LiveData<SubscribeInfoDataModel> get() = subscribeInfoResult
}
