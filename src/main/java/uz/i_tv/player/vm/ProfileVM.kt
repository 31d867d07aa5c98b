/*
 * Loads the current user's profile and signs the user out, each by collecting a repository flow in
 * viewModelScope. Both map emissions alike: Loading sets the inherited loading flag, Success or
 * Error clears it, a 200 server code publishes the result, and any other code or an Error becomes
 * an error event. The flag is shared, so either call finishing clears it.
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
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.user.UserInfoRepository

class ProfileVM(private val repository: UserInfoRepository): BaseVM() {
    private val userDataMutable = MutableLiveData<UserDataModel?>()
    val userData: LiveData<UserDataModel?> get() = userDataMutable

    /**
     * Set only to true, on a 200 sign-out response; nothing here resets it.
     */
    private val signOutResultMutable = MutableLiveData<Boolean?>()
    val signOutResult: LiveData<Boolean?> get() = signOutResultMutable

    fun clickSignOut() = viewModelScope.launch {
        repository.signOut().collect{result->
            if (result is Result.Loading) {
                loadingState.value = true
            } else if (result is Result.Success) {
                loadingState.value = false
                // Only code 200 counts as signed out; a Success with another code becomes an
                // ErrorModel carrying the server message.
                if (result.data.code == 200){
                    signOutResultMutable.value = true
                }else{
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

    fun loadGetMe() = viewModelScope.launch {
        repository.getMe().collect{result->
            if (result is Result.Loading) {
                loadingState.value = true
            } else if (result is Result.Success) {
                loadingState.value = false
                if (result.data.code == 200){
                    // A 200 response is expected to carry user data, which is published as the
                    // current profile.
                    userDataMutable.value = result.data.data!!
                }else{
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
