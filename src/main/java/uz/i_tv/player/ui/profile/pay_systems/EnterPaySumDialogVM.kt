/*
 * Turns a checkout request into a payment URL. checkOut builds a FastPayBodyModel and collects the
 * repository's fastPay flow in viewModelScope. Loading, Success and Error results are mapped onto
 * the inherited loading and error LiveData and onto paymentUrl, which the dialog observes.
 */
package uz.i_tv.player.ui.profile.pay_systems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.payments.FastPayBodyModel
import uz.i_tv.core.repository.payment.PaymentsRepository

class EnterPaySumDialogVM(private val repository: PaymentsRepository)  : BaseViewModel(){
    // Ссылка на оплату
    private val paymentUrl = MutableLiveData<String?>(null)
    /**
     * Exposes only a read-only view, which holds null until a Success result arrives.
     */
    fun getPaymentUrl(): LiveData<String?> = paymentUrl


    /**
     * Returns the launched Job, and each call starts a new collection; the work is cancelled when
     * the view model is cleared.
     */
    fun checkOut(serviceId: Int, accNumber: Int, amount: Double, isRenewal: Int, optionId: Int) = viewModelScope.launch {
        val body = FastPayBodyModel(serviceId, accNumber, amount, isRenewal, optionId)

        repository.fastPay(body)
            .collect { result ->
                when (result) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        // The dialog opens this URL and then dismisses itself.
                        paymentUrl.value = result.data.fastPayUrl
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
    }
}
