/*
 * Runs the email confirmation flow for the auth screens. Each call builds a request, then collects
 * the repository's flow of Result values in viewModelScope. Along the way it sets the loading flag
 * inherited from BaseViewModel and sends success data to its own result LiveData, or the error to
 * the shared error LiveData. Confirmation responses go to a SingleLiveEvent, while resend
 * responses go to a plain MutableLiveData that keeps its latest value.
 */
package uz.i_tv.player.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.auth.RequestConfirmEmailModel
import uz.i_tv.core.model.auth.RequestResendCodeModel
import uz.i_tv.core.model.user.ResetPassConfirmCodeDataModel
import uz.i_tv.core.repository.ConfirmEmailRepository
import uz.i_tv.core.utils.SingleLiveEvent

class ConfirmEmailVM (private val repository: ConfirmEmailRepository) : BaseViewModel() {

    private val confirmResult = SingleLiveEvent<ResponseBaseModel<Any>>()

    /**
     * Each call starts its own coroutine, and concurrent calls share one loading flag, which the
     * first call to finish sets back to false.
     */
    fun confirmEmail(email: String, code: String) = viewModelScope.launch {
        val requestModel = RequestConfirmEmailModel(email, code)
        repository.confirmEmail(requestModel).collect {
            when (it) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    confirmResult.value = it.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getConfirmResult(): LiveData<ResponseBaseModel<Any>> {
        return confirmResult
    }

    /**
     * Because this is a plain MutableLiveData, an observer that attaches later still receives the
     * last resend response.
     */
    private val resendResult = MutableLiveData<ResponseBaseModel<Any>>()

    fun getResendResult(): LiveData<ResponseBaseModel<Any>> {
        return resendResult
    }

    /**
     * Handles results the same way as confirmEmail, except that success data lands in
     * resendResult.
     */
    fun resendCode(email: String) = viewModelScope.launch {
        val requestModel = RequestResendCodeModel(email)
        repository.resendCode(requestModel).collect { result ->
            when (result) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    resendResult.value = result.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }
}
