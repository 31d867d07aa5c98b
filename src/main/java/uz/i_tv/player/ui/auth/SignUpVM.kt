/*
 * Runs sign-up through the repository and mirrors its stream of Result states into the view
 * model's observable fields. signUp first stores the entered values, then collects the flow:
 * Loading turns the shared loading flag on, Success turns it off and publishes the returned data
 * on signUpResult, and Error turns it off and posts the error.
 */
package uz.i_tv.player.ui.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.auth.RequestSignUpModel
import uz.i_tv.core.repository.SignUpRepository
import uz.i_tv.core.utils.SingleLiveEvent

class SignUpVM(private val repository: SignUpRepository) : BaseViewModel() {

    val signUpResult: SingleLiveEvent<Any?> = SingleLiveEvent()

    var email: String? = null
    var name: String? = null
    var password: String? = null


    /**
     * Returns the launched Job, so a caller can cancel it; the coroutine ends with viewModelScope.
     */
    fun signUp(email: String, name: String, password: String) = viewModelScope.launch {
        this@SignUpVM.email = email
        this@SignUpVM.name = name
        this@SignUpVM.password = password
        // RequestSignUpModel takes email, password, name in that order, unlike this method's
        // parameters.
        repository.signUp(RequestSignUpModel(email, password, name)).collect { value ->
            when (value) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }
                is Result.Success -> {
                    mutableLoading.value = false
                    signUpResult.value = value.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = value.error
                }
            }
        }
    }
}
