package uz.i_tv.core_tv.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.model.ErrorModel2

/**
 * Base of the TV view models: one loading flag and one error event, which the screens reach under
 * the names their view models use (loading/loadingLiveData/loadingState(), errorData/errorLiveData/
 * errorEvent/errors).
 */
open class BaseViewModel : ViewModel() {

    val loading = MutableLiveData<Boolean>()
    val loadingLiveData get() = loading

    val errorData = SingleLiveEvent<ErrorModel2>()
    val errorLiveData get() = errorData
    val errorEvent get() = errorData
    val errors get() = errorData
    val errorChannel get() = errorData
    val errorState get() = errorData

    fun launchInScope(block: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(block = block)

    val loadingData get() = loading
    fun loadingState() = loading
    fun loadingData() = loading
    fun errorData() = errorData
    fun loadingLiveData() = loading
    fun errorEvent() = errorData
    fun errorLiveData() = errorData
}
