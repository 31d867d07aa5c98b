/*
 * Sends one-time-code confirmations for payment cards to the repository and passes the results on
 * as LiveData for the UI to observe. confirmCardCheckOut confirms a checkout and publishes the
 * server's message text. confirmCreditCard confirms a card and publishes the returned card data.
 * Both collect a Result flow in viewModelScope and drive the inherited loading and error holders
 * the same way, so observers of those holders see both operations.
 */
package uz.i_tv.player.ui.profile.mycards

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.my_cards.CardCheckOutConfirmBodyModel
import uz.i_tv.core.model.my_cards.ConfirmCreditCardBodyModel
import uz.i_tv.core.model.my_cards.ConfirmCreditCardDataModel
import uz.i_tv.core.repository.payment.PaymentCreditCardsRepository
import uz.i_tv.core.utils.SingleLiveEvent

class ConfirmCreditCardVM(
    private val repository: PaymentCreditCardsRepository
) : BaseViewModel() {

    /**
     * Typed Any and written only with the message of a successful checkout confirmation.
     */
    private val messages = SingleLiveEvent<Any>()
    fun getMessages(): LiveData<Any> = messages

    private val confirmedCard = SingleLiveEvent<ConfirmCreditCardDataModel>()
    fun getConfirmedCard(): LiveData<ConfirmCreditCardDataModel> = confirmedCard

    /**
     * Every argument is nullable and goes into the request body unchanged. The returned Job lets a
     * caller cancel the request.
     */
    fun confirmCardCheckOut(
        itvCardId: Int?,
        cardProvider: String?,
        transactionId: String?,
        session: Int?,
        otp: String?
    ) = viewModelScope.launch {
        repository.cardCheckOutConfirm(
            CardCheckOutConfirmBodyModel(
                itvCardId = itvCardId,
                cardProvider = cardProvider,
                transactionId = transactionId,
                session = session,
                otp = otp
            )
        ).collect {
            // Loading sets the flag. Error and Success both clear it before publishing, so the
            // progress state ends whichever way the request finishes.
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // Only the message is kept, and confirmedCard is left untouched by this path.
                    messages.value = it.data.message
                }
            }
        }
    }

    /**
     * sessionId and otp are passed to the body model positionally, in that order.
     */
    fun confirmCreditCard(sessionId: Long, otp: String) = viewModelScope.launch {
        repository.confirmCreditCard(ConfirmCreditCardBodyModel(sessionId, otp)).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // The whole data model is published, not only its message.
                    confirmedCard.value = it.data
                }
            }
        }
    }

}
