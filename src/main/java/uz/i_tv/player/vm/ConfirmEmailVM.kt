/*
 * Drives an email-confirmation screen: confirmEmail and resendCode each launch a coroutine in
 * viewModelScope that collects a repository flow of Result states. Loading sets the shared
 * loadingState to true. Success and Error both set it back to false, then publish either the
 * result into its own holder or the error into errorEvent. Views observe the two results through
 * the getters, which return the private holders typed as read-only LiveData.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import base.BaseViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.auth.RequestConfirmEmailModel
import uz.i_tv.core.model.auth.RequestResendCodeModel
import uz.i_tv.core.model.user.ResetPassConfirmCodeDataModel
import uz.i_tv.core.repository.ConfirmEmailRepository
import uz.i_tv.core.utils.SingleLiveEvent

class ConfirmEmailVM(
    private val repository: ConfirmEmailRepository
) : BaseViewModel() {

    /**
     * Holds the whole response wrapper from a confirm call, not just its inner payload.
     */
    private val confirmResult = SingleLiveEvent<ResponseBaseModel<ResetPassConfirmCodeDataModel>>()
    /**
     * Has no value until a resend succeeds, and then holds only the inner payload of the response.
     */
    private val resendResult = MutableLiveData<Any?>()

    fun confirmEmail(email: String, code: String): Job = viewModelScope.launch {
        val body = RequestConfirmEmailModel(email, code)
        repository.confirmEmail(body).collect { state ->
            when (state) {
                is Result.Loading -> loadingState.value = true
                is Result.Success -> {
                    loadingState.value = false
                    confirmResult.value = state.data
                }
                is Result.Error -> {
                    loadingState.value = false
                    errorEvent.value = state.error
                }
            }
        }
    }

    fun getConfirmResultLive(): LiveData<ResponseBaseModel<ResetPassConfirmCodeDataModel>> = confirmResult

    fun getResendResultLive(): LiveData<Any?> = resendResult

    fun resendCode(email: String): Job = viewModelScope.launch {
        val body = RequestResendCodeModel(email)
        repository.resendCode(body).collect { state ->
            when (state) {
                is Result.Loading -> loadingState.value = true
                is Result.Success -> {
                    loadingState.value = false
                    // Unwraps two levels: state.data is the response model, and its own data field
                    // is what gets published.
                    resendResult.value = state.data.data
                }
                is Result.Error -> {
                    loadingState.value = false
                    errorEvent.value = state.error
                }
            }
        }
    }
}
