/*
 * Holds profile screen state: on creation it loads the user's data into a StateFlow, and it runs
 * sign-out on request. Sign-out progress goes through the loading and error holders inherited from
 * BaseViewModel. Success is delivered through a separate SingleLiveEvent exposed as LiveData.
 */
package uz.i_tv.player.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.core.load
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.user.UserInfoRepository
import uz.i_tv.core.utils.SingleLiveEvent

class ProfileVM(
    private val profileRepository: UserInfoRepository,
) : BaseViewModel() {
    /**
     * Starts as Loading, so collectors see a loading state before the first repository result
     * arrives.
     */
    private val uiState = MutableStateFlow<Result<UserDataModel>>(Result.Loading)

    private val signOutEvent = SingleLiveEvent<Boolean>()
    fun getSignOutEvent(): LiveData<Boolean> = signOutEvent

    /**
     * Each call starts a new collection of the sign-out flow: Loading turns the loading flag on,
     * Success turns it off and posts true to signOutEvent, and Error turns it off and publishes
     * the error.
     */
    fun clickSignOut() =
        viewModelScope.launch {
            profileRepository.signOut().collect {
                when (it) {
                    is Result.Loading -> mutableLoading.value = true
                    is Result.Success -> {
                        mutableLoading.value = false
                        signOutEvent.value = true
                    }
                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
        }

    /**
     * Runs through BaseViewModel's launch helper and hands the repository call to the load
     * extension, which updates uiState.
     */
    fun getUser() =
        launch {
            uiState.load { profileRepository.getUserData() }
        }

    val uiStates: StateFlow<Result<UserDataModel>> get() = uiState

    /**
     * Fetching in init means the user data starts loading as soon as the view model is created,
     * without the screen asking for it.
     */
    init {
        getUser()
    }
}
