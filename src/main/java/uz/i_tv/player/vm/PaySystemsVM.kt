/*
 * Fetches the available payment systems from the payments repository and exposes them through
 * nullable LiveData. The single load method collects the repository flow in viewModelScope. It
 * toggles the inherited loading flag and forwards Error results to the inherited error LiveData.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.payments.ServicePaymentsDataModel
import uz.i_tv.core.repository.payment.PaymentsRepository

class PaySystemsVM(private val repository: PaymentsRepository) : BaseViewModel() {
    /**
     * Starts as null, and a 200 response whose data is null also leaves it null.
     */
    private val paymentSystems = MutableLiveData<List<ServicePaymentsDataModel>?>(null)
    fun getPaymentSystemsData(): LiveData<List<ServicePaymentsDataModel>?> = paymentSystems

    /**
     * The Job is returned so the caller can cancel the collection.
     */
    fun getPaymentSystems(): Job = viewModelScope.launch {
        repository.getPaymentSystems().collect {
            when (it) {
                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }

                is Result.Loading -> {
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    // Responses with any other code are ignored
                    if (it.data.code == 200) {
                        paymentSystems.value = it.data.data
                    }
                }
            }
        }
    }
}
