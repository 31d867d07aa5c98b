/*
 * Runs the requests that add a card: each public call launches a coroutine in viewModelScope,
 * collects a repository flow and maps its Result states onto the shared loading and error values
 * from BaseViewModel and onto a one-shot result event. A Loading state sets the flag to true, and
 * both Error and Success reset it to false before anything is published. The screen observes the
 * outcomes through getAddCardResult and getGlobalCards, which expose the events as read-only
 * LiveData.
 */
package uz.i_tv.player.ui.profile.mycards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.my_cards.AddCreditCardBodyModel
import uz.i_tv.core.model.my_cards.AddCreditCardDataModel
import uz.i_tv.core.model.my_cards.GlobalCardDataModel
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.core.utils.SingleLiveEvent

class AddCreditCardsVM(
    private val repository: PaymentCreditCardsRepository
) : BaseViewModel() {

    private val addCardResult = SingleLiveEvent<AddCreditCardDataModel>()
    /**
     * A SingleLiveEvent, so each value is delivered once and not replayed to new observers.
     */
    private val globalCards = SingleLiveEvent<GlobalCardDataModel>()

    /**
     * isTrusted is passed unchanged into the request body. The returned Job lets a caller cancel
     * the collection, and viewModelScope also cancels it when the view model is cleared.
     */
    fun addCreditCard(
        cardNumber: String,
        expDate: String,
        isTrusted: Int
    ) = viewModelScope.launch {
        repository.addLocalCard(
            model = AddCreditCardBodyModel(
                cardNumber = cardNumber,
                expireDate = expDate,
                isTrusted = isTrusted
            )
        ).collect {
            // Assigning value directly is allowed here because viewModelScope runs this collector
            // on the main dispatcher.
            when (it) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
                is Result.Success -> {
                    mutableLoading.value = false
                    addCardResult.value = it.data
                }
            }
        }
    }

    fun addGlobalCardList() = viewModelScope.launch {
        repository.addGlobalCard().collect {
            when (it) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
                is Result.Success -> {
                    mutableLoading.value = false
                    globalCards.value = it.data
                }
            }
        }
    }

    fun getAddCardResult(): LiveData<AddCreditCardDataModel> = addCardResult
    fun getGlobalCards(): LiveData<GlobalCardDataModel> = globalCards
}
