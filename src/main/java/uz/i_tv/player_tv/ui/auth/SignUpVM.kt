/*
 * Runs the sign-up flow: registration, email-code confirmation and code resending. Each is
 * launched in viewModelScope and collects a repository flow of Result2 states. Every flow sets
 * loading on for Empty, then clears it on Success or Error and posts either the payload or the
 * error. signUp and resendCode share one success stream, confirmEmail has its own result stream,
 * and all three report failures through the same errorData.
 */
package uz.i_tv.player_tv.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel
import app.settings.SingleLiveEvent
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.auth.RequestConfirmEmailModel
import uz.i_tv.core_tv.model.auth.RequestResendCodeModel
import uz.i_tv.core_tv.model.auth.RequestSignUpModel
import uz.i_tv.core_tv.model.user.ResetPassConfirmCodeDataModel
import uz.i_tv.core_tv.repository.SignUpRepository

class SignUpVM(
    private val repository: SignUpRepository,
) : BaseViewModel() {

    // SignUp / Resend success
    private val successData = MutableLiveData<Any>()
    /**
     * Both signUp and resendCode write here, and the type is Any, so an observer cannot tell from
     * this value alone which call succeeded.
     */
    fun getSuccessData(): LiveData<Any> = successData

    // Result of the email confirmation
    private val confirmData = SingleLiveEvent<ResponseBaseModel<ResetPassConfirmCodeDataModel>>()
    fun getConfirmResult(): LiveData<ResponseBaseModel<ResetPassConfirmCodeDataModel>> = confirmData

    /**
     * Each call launches a new coroutine and nothing cancels an earlier one, so repeated calls run
     * side by side. Collecting in viewModelScope keeps the .value writes on the main thread.
     */
    fun signUp(email: String, name: String, password: String) = viewModelScope.launch {
        repository.signUp(
            RequestSignUpModel(email = email, password = password, username = name)
        ).collect { result ->
            when (result) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    successData.value = result.data
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = result.error
                }
            }
        }
    }

    /**
     * If the flow ends after Empty without a Success or Error, loading stays true.
     */
    fun confirmEmail(email: String, code: String) = viewModelScope.launch {
        repository.confirmEmail(
            RequestConfirmEmailModel(email = email, code = code)
        ).collect { result ->
            when (result) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    confirmData.value = result.data
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = result.error
                }
            }
        }
    }

    /**
     * Success here lands in the same successData as signUp.
     */
    fun resendCode(email: String) = viewModelScope.launch {
        repository.resendCode(
            RequestResendCodeModel(email = email)
        ).collect { result ->
            when (result) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    successData.value = result.data
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = result.error
                }
            }
        }
    }
}
