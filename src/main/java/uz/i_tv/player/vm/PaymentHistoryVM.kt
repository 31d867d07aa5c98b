/*
 * Loads one page of payment history from a repository flow and exposes it as observable state,
 * mapping each emission onto the loading flag and error event inherited from BaseVM. Loading sets
 * the flag; Success or Error clears it, then either publishes the page or reports an error.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseVM
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.payments.PaymentHistoryListModel
import uz.i_tv.core.repository.payment.PaymentHistoryRepository

class PaymentHistoryVM(private val repository: PaymentHistoryRepository): BaseVM() {
    private val paymentHistoryMutable = MutableLiveData<PaymentHistoryListModel?>()
    val paymentHistory: LiveData<PaymentHistoryListModel?> get() = paymentHistoryMutable


    /**
     * Each call launches a separate coroutine and returns its Job; earlier loads are not
     * cancelled.
     */
    fun loadPaymentHistory(itemsPerPage: Int, page: Int) =
        viewModelScope.launch {
            repository.getPaymentHistory(itemsPerPage, page).collect { result ->
                if (result is Result.Loading) {
                    loadingState.value = true
                } else if (result is Result.Success) {
                    loadingState.value = false
                    // A Success can still carry a non-200 server code, which is reported as an
                    // ErrorModel instead of data.
                    if (result.data.code == 200) {
                        val data = result.data.data
                        val metaData = result.data.metaData
                        // If either part is null, nothing is published and no error is raised.
                        if (data != null && metaData != null) {
                            paymentHistoryMutable.value = PaymentHistoryListModel(data, metaData)
                        }
                    } else {
                        errorEvent.value =
                            ErrorModel(
                                code = result.data.code!!,
                                errors = result.data.message
                            )
                    }
                } else if (result is Result.Error) {
                    loadingState.value = false
                    errorEvent.value = result.error
                }
            }
        }
}
