/*
 * Sends a film order through OrderTableRepository and turns the results of its flow into LiveData
 * for the dialog. The response goes to responseData, while loading and errors go through the
 * mutableLoading and mutableErrors fields it shares with BaseViewModel.
 */
package uz.i_tv.player.ui.profile.order_film

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.ordersTable.OrderFilmRequestBody
import uz.i_tv.core.repository.user.OrderTableRepository

class OrderFilmDialogVM(private var repository: OrderTableRepository) : BaseViewModel() {
    private val responseLiveData = MutableLiveData<ResponseBaseModel<Any>?>()
    val responseData: LiveData<ResponseBaseModel<Any>?>
    get() = responseLiveData

    /**
     * Each call starts a new coroutine in viewModelScope, which is cancelled along with the view
     * model. Both Success and Error clear the loading flag, so a Loading then Success sequence
     * first shows and then hides the progress dialog.
     */
    fun orderFilm(orderFilmRequestBody: OrderFilmRequestBody) = viewModelScope.launch {
        repository.makeOrder(orderFilmRequestBody).collect{
            when(it){
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    responseLiveData.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }
}
