/*
 * Starts a fast payment and exposes the payment URL that comes back. checkOut wraps its three
 * arguments in a FastPayBodyModel, collects the repository's Result flow in viewModelScope, and
 * mirrors Loading, Success and Error onto the base loadingState and errorEvent. The URL reaches
 * payUrl only when the response code is 200.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import uz.i_tv.core.model.Result
import uz.i_tv.core.model.payments.FastPayBodyModel
import uz.i_tv.core.repository.payment.PaymentsRepository

class EnterPaySumDialogVM(
    private val repository: PaymentsRepository
) : BaseViewModel() {

    /**
     * Starts as null, so an observer sees null before any checkout.
     */
    private val payUrl = MutableLiveData<String?>(null)

    fun checkOut(serviceId: Int, accNumber: Int, amount: Double): Job =
        viewModelScope.launch {
            val body = FastPayBodyModel(serviceId, accNumber, amount)
            repository.fastPay(body)
                .collect { state ->
                    when (state) {
                        is Result.Loading -> loadingState.value = true

                        is Result.Success -> {
                            loadingState.value = false

                            val response = state.data

                            // A Success with any other code, such as 400, only clears loading: it
                            // raises no error and leaves the previous URL in place.
                            if (response.code == 200) {
                                val data = response.data
                                // If the response carries no data, null is published here.
                                val url = data?.fastPayUrl
                                payUrl.value = url
                            }
                        }

                        is Result.Error -> {
                            loadingState.value = false
                            errorEvent.value = state.error
                        }
                    }
                }
        }

    fun getPayUrl(): LiveData<String?> = payUrl
}
