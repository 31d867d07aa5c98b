/*
 * Registers a new account. signUp collects the repository's result stream in viewModelScope and
 * mirrors it into loadingState and errorEvent, publishing the success payload through
 * signUpLiveData.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseVM
import kotlinx.coroutines.launch
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.auth.RequestSignUpModel
import uz.i_tv.core.repository.SignUpRepository

class SignUpVM(private val repository: SignUpRepository) :
    BaseVM() {

    fun signUp(
        email: String, name: String, password: String
    ) = viewModelScope.launch {
        // RequestSignUpModel takes password before name, which is a different order from signUp's
        // own parameters.
        val requestSignUpModel = RequestSignUpModel(
            email, password, name
        )
        repository.signUp(requestSignUpModel).collect {
            when (it) {
                is Result.Loading -> {
                    loadingState.value = true
                }

                is Result.Success -> {
                    loadingState.value = false
                    // Only the inner data field is kept, and it is untyped, so observers receive
                    // whatever the server returned, including null.
                    signUpData.value = it.data.data
                }

                is Result.Error -> {
                    loadingState.value = false
                    errorEvent.value = it.error
                }
            }
        }
    }

    private val signUpData = MutableLiveData<Any?>()

    val signUpLiveData: LiveData<Any?>
        get() = signUpData
}
