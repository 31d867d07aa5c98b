/*
 * Sends a fast-pay request through PaymentsRepository and turns the stream of results into
 * LiveData. An Empty result sets loading. A Success result clears loading and publishes the
 * fast-pay URL. An Error result clears loading and publishes the error. payUrl starts as null, so
 * observers get no URL until a Success arrives.
 */
package uz.i_tv.player_tv.ui.page_profile.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.payments.FastPayBodyModel
import uz.i_tv.core_tv.repository.payment.PaymentsRepository
import uz.i_tv.core_tv.core.BaseViewModel

class EnterPaySumDialogVM(private val repository: PaymentsRepository) : BaseViewModel() {

    private val payUrlData = MutableLiveData<String?>(null)
    val payUrl: LiveData<String?> get() = payUrlData

    fun checkOut(
        serviceId: Int,
        accNumber: Int,
        amount: Double,
        isRenewal: Int,
        optionId: Int,
        ) = viewModelScope.launch {
        val body = FastPayBodyModel(serviceId, accNumber, amount, isRenewal, optionId)
        // Each checkOut call launches its own collector in viewModelScope, which is cancelled when
        // the ViewModel is cleared.
        repository.fastPay(body).collect { result ->
            when(result){
                is Result.Empty -> loadingData.value = true
                is Result.Success -> {
                    loadingData.value = false
                    payUrlData.value = result.data.fastPayUrl
                }
                is Result.Error -> {
                    loadingData.value = false
                    errorData.value = result.error
                }
            }
        }

    }

}
