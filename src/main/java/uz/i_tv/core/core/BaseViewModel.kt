/*
 * Base view model that holds loading and error state for screens and launches coroutines tied to
 * its lifetime. Subclasses write through the protected mutable holders, while observers see only
 * read-only LiveData views. Errors go through a SingleLiveEvent.
 */
package uz.i_tv.core.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.utils.SingleLiveEvent

open class BaseViewModel : ViewModel() {

    protected val mutableLoading = MutableLiveData<Boolean>()
    protected val mutableErrors = SingleLiveEvent<ErrorModel>()

    val loading: LiveData<Boolean>
        get() = mutableLoading
    val errors: LiveData<ErrorModel>
        get() = mutableErrors

    /**
     * Forwards to viewModelScope, so each job is cancelled when the view model is cleared. The
     * parameters keep the same defaults as the library's launch.
     */
    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return viewModelScope.launch(
            context = context,
            start = start,
            block = block
        )
    }
}
