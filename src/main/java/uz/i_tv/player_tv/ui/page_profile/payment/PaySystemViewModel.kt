/*
 * Backs the payment screens. Each load or checkout method starts a coroutine in viewModelScope
 * that collects a Flow of Result2 from PaymentsRepository. Every emission is routed the same way:
 * Success clears the shared loading flag and posts data to a LiveData, Empty sets the loading
 * flag, and Error clears it and posts to the base error event. The views read the results only
 * through getters typed as read-only LiveData.
 */
package uz.i_tv.player_tv.ui.page_profile.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel
import uz.i_tv.core_tv.model.payments.CardCheckOutBodyModel as CardCheckOutBody
import uz.i_tv.core_tv.model.payments.CheckOutCardDataModel as CardCheckOutResult
import uz.i_tv.core_tv.model.payments.CardCheckOutConfirmBodyModel as ConfirmCardCheckOutBody
import uz.i_tv.core_tv.model.payments.CreditCardDataModel as CreditCard
import app.settings.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.payments.FastPayBodyModel
import uz.i_tv.core_tv.model.payments.ServicePaymentsDataModel
import uz.i_tv.core_tv.repository.payment.PaymentsRepository

class PaySystemViewModel(
    private val repository: PaymentsRepository
) : BaseViewModel() {

    /**
     * Starts as null, so observers see null until the first Success replaces it.
     */
    private val paymentSystems = MutableLiveData<List<ServicePaymentsDataModel>?>(null)
    private val checkOutUrl = MutableLiveData<String?>(null)
    /**
     * Has no initial value, so observers receive nothing until a Success arrives.
     */
    private val creditCards = MutableLiveData<List<CreditCard>>()
    private val pendingEvent = SingleLiveEvent<Any?>()
    private val cardCheckOutResult = SingleLiveEvent<CardCheckOutResult>()
    private val confirmMessage = SingleLiveEvent<Any>()

    fun getConfirmMessage(): LiveData<Any> = confirmMessage

    /**
     * The returned Job lets the caller cancel collection. Collection lasts until the repository
     * Flow completes, so a Flow emitting Empty and then Success shows loading and then the list.
     */
    fun loadCreditCardList(): Job = viewModelScope.launch {
        repository.getCreditCardsList()
            .collect {
                when (it) {
                    is Result2.Success -> {
                        // The loading flag is cleared before the data is posted. postValue can be
                        // called off the main thread, and if several values are posted before the
                        // main thread runs, only the last one reaches observers.
                        loadingState().postValue(false)
                        creditCards.postValue(it.data)
                    }

                    is Result2.Empty -> {
                        // Empty is treated as still in progress, not as an empty result.
                        loadingState().postValue(true)
                    }

                    is Result2.Error -> {
                        loadingState().postValue(false)
                        errorEvent().postValue(it.error)
                    }
                }
            }
    }

    fun getPaymentSystems(): LiveData<List<ServicePaymentsDataModel>?> = paymentSystems
    /**
     * Follows the same Success, Empty and Error routing as loadCreditCardList, but feeds
     * paymentSystems.
     */
    fun loadPaymentSystems(): Job = viewModelScope.launch {
        repository.getPaymentsServices().collect {
            when (it) {
                is Result2.Success -> {
                    loadingState().postValue(false)
                    paymentSystems.postValue(it.data)
                }

                is Result2.Empty -> {
                    loadingState().postValue(true)
                }

                is Result2.Error -> {
                    loadingState().postValue(false)
                    errorEvent().postValue(it.error)
                }
            }
        }
    }

    fun cardCheckOut(
        itvCardId: Int?,
        amount: Long?,
        cardProvider: String?,
        optionId: Int?,
        isRenewal: Int?
    ): Job = viewModelScope.launch {
        // Null arguments are replaced with defaults: -1 for ids and amount, an empty string for
        // the provider and 0 for isRenewal. For example, cardCheckOut(null, 5000, null, 3, null)
        // sends itvCardId -1, amount 5000, optionId 3 and isRenewal 0.
        val body = CardCheckOutBody(
            itvCardId = itvCardId ?: -1,
            amount = amount ?: -1L,
            cardProvider = cardProvider ?: "",
            optionId = optionId ?: -1,
            isRenewal = isRenewal ?: 0
        )
        repository.cardCheckOut(body)
            .collect {
                when (it) {
                    is Result2.Success -> {
                        loadingState().postValue(false)
                        cardCheckOutResult.postValue(it.data)
                    }

                    is Result2.Empty -> {
                        loadingState().postValue(true)
                    }

                    is Result2.Error -> {
                        loadingState().postValue(false)
                        errorEvent().postValue(it.error)
                    }
                }
            }
    }

    fun checkOut(serviceId: Int, accNumber: Int, amount: Double, isRenewal: Int, optionId: Int): Job =
        viewModelScope.launch {
            // The arguments are passed by position, so their order must match the FastPayBodyModel
            // constructor.
            val body = FastPayBodyModel(serviceId, accNumber, amount, isRenewal, optionId)
            repository.fastPay(body).collect {
                when (it) {
                    is Result2.Success -> {
                        loadingState().postValue(false)
                        // Only fastPayUrl is kept from the Success data. The rest of the response
                        // is dropped.
                        checkOutUrl.postValue(it.data.fastPayUrl)
                    }

                    is Result2.Empty -> {
                        loadingState().postValue(true)
                    }

                    is Result2.Error -> {
                        loadingState().postValue(false)
                        errorEvent().postValue(it.error)
                    }
                }
            }
        }

    fun confirmCardCheckOut(
        itvCardId: Int?,
        cardProvider: String?,
        transactionId: String?,
        session: Int?,
        otp: String?
    ): Job =
        viewModelScope.launch {
            // Uses the same null defaults as cardCheckOut: -1 for numeric fields and an empty
            // string for text fields, including the otp.
            val body = ConfirmCardCheckOutBody(
                itvCardId = itvCardId ?: -1,
                cardProvider = cardProvider ?: "",
                transactionId = transactionId ?: "",
                session = session ?: -1,
                otp = otp ?: ""
            )
            repository.cardCheckOutConfirm(body)
                .collect {
                    when (it) {
                        is Result2.Success -> {
                            loadingState().postValue(false)
                            // Only the message field of the Success data is forwarded to
                            // observers.
                            confirmMessage.postValue(it.data.message)
                        }

                        is Result2.Empty -> {
                            loadingState().postValue(true)
                        }

                        is Result2.Error -> {
                            loadingState().postValue(false)
                            errorEvent().postValue(it.error)
                        }
                    }
                }
        }

    /**
     * These getters upcast to LiveData, so views can observe the values but cannot post to them.
     */
    fun getCardCheckOutResult(): LiveData<CardCheckOutResult> = cardCheckOutResult
    fun getCreditCards(): LiveData<List<CreditCard>> = creditCards
    fun getCheckOutUrl(): LiveData<String?> = checkOutUrl
}
