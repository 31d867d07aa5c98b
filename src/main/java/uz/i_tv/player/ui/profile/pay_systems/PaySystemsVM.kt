/*
 * Loads the payment-service list once at construction and exposes it as read-only LiveData. Each
 * Result the repository flow emits is mapped onto the list or onto the shared `mutableLoading` and
 * `mutableErrors` from BaseViewModel.
 */
package uz.i_tv.player.ui.profile.pay_systems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.payments.ServicePaymentsDataModel
import uz.i_tv.core.repository.payment.PaymentsRepository

class PaySystemsVM(
    private val repository: PaymentsRepository,
): BaseViewModel() {

    /**
     * Starts as null, so observers see null until the first Success arrives.
     */
    private val paymentSystems = MutableLiveData<List<ServicePaymentsDataModel>>(null)

    fun getPaymentSystems() : LiveData<List<ServicePaymentsDataModel>> = paymentSystems

    init {
        loadPaymentSystems()
    }

    /**
     * Calling this again starts another collection in `viewModelScope` beside any still running;
     * all are cancelled when the ViewModel is cleared.
     */
    fun loadPaymentSystems() = viewModelScope.launch {
        repository.getPaymentsServices().collect(object : FlowCollector<Result<List<ServicePaymentsDataModel>>> {
            override suspend fun emit(value: Result<List<ServicePaymentsDataModel>>) {
                when(value) {
                    is Result.Loading -> {
                        mutableLoading.setValue(true)
                    }
                    is Result.Success -> {
                        mutableLoading.setValue(false)
                        paymentSystems.setValue(value.data)
                    }
                    is Result.Error -> {
                        mutableLoading.setValue(false)
                        mutableErrors.setValue(value.error)
                    }
                }
            }
        })
    }
}
