/*
 * Drives a profile screen by loading the current user, changing the password, signing out and
 * editing the profile, and publishes each outcome through LiveData. Each action launches a
 * coroutine in viewModelScope and collects a Flow of Result2 from the repository. Empty sets the
 * shared loading flag, and Success or Error clears it. A success then goes to that action's own
 * LiveData, and an error goes to the errorChannel inherited from BaseViewModel. All four actions
 * share the one loading flag, from which buttonEnabled is derived.
 */
package uz.i_tv.player_tv.ui.page_profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.user.PasswordChangeModel
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.core_tv.repository.user.UserInfoRepository

class ProfileVM(private val profileRepository: UserInfoRepository) :
    BaseViewModel() {

    private val _userData = MutableLiveData<UserDataModel>()
    val userData: LiveData<UserDataModel> = _userData

    /**
     * Only ever set to true, and only after the sign-out flow emits Success.
     */
    private val _signedOut = MutableLiveData<Boolean>()
    val signedOut: LiveData<Boolean> = _signedOut

    /**
     * Holds the repository's raw response, so observers decide what counts as success from its
     * contents.
     */
    private val _editResult = MutableLiveData<ResponseBaseModel<Any>>()
    val editResult: LiveData<ResponseBaseModel<Any>> = _editResult

    private val _passwordResult = MutableLiveData<ResponseBaseModel<Any>>()
    val passwordResult: LiveData<ResponseBaseModel<Any>> = _passwordResult

    var editMode = false

    /** The action buttons are enabled while no request is in flight. */
    val buttonEnabled: LiveData<Boolean> = loading.map { !it }

    fun loadGetMe() = viewModelScope.launch {
        // Empty is read as "request in flight", so loading stays true until a Success or Error
        // arrives.
        profileRepository.getMe().collect { result ->
            when (result) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    _userData.value = result.data
                }
                is Result2.Error -> {
                    loading.value = false
                    // The error is not stored in userData, so observers keep seeing the last
                    // loaded profile.
                    errorChannel.value = result.error
                }
            }
        }
    }

    fun changePassword(newPassword: PasswordChangeModel) = viewModelScope.launch {
        profileRepository.changePassword(newPassword).collect { result ->
            when (result) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    _passwordResult.value = result.data
                }
                is Result2.Error -> {
                    loading.value = false
                    errorChannel.value = result.error
                }
            }
        }
    }

    fun clickSignOut() = viewModelScope.launch {
        profileRepository.signOut().collect { result ->
            when (result) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    _signedOut.value = true
                }
                is Result2.Error -> {
                    loading.value = false
                    errorChannel.value = result.error
                }
            }
        }
    }

    fun editMe(name: String, gender: String?, dataOfBirth: String?) = viewModelScope.launch {
        // Null gender or birth date is sent as an empty string, so editMe(name, null, null) passes
        // (name, "", "") to the repository.
        profileRepository.editMe(name, gender ?: "", dataOfBirth ?: "").collect { result ->
            when (result) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    _editResult.value = result.data
                }
                is Result2.Error -> {
                    loading.value = false
                    errorChannel.value = result.error
                }
            }
        }
    }
}
