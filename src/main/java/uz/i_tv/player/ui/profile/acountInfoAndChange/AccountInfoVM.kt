/*
 * Exposes the current user's account data, plus the results of editing the profile, changing the
 * password and deleting the account, as read-only LiveData for a screen to observe. Each public
 * method launches a coroutine in viewModelScope that collects a repository Flow of Result values.
 * Loading raises the loading flag inherited from BaseViewModel. Success or Error lowers that flag
 * and fills either the matching result LiveData or the inherited error stream. All four operations
 * share one flag and one error stream, so the flag reflects whichever flow emitted last.
 */
package uz.i_tv.player.ui.profile.acountInfoAndChange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.user.RequestChangePasswordModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.user.EditUserInfoRepository
import uz.i_tv.core.repository.user.UserInfoRepository

/**
 * One repository reads the current user, and the other handles profile edits, password changes and
 * account deletion.
 */
class AccountInfoVM(
    private val getAccountInfoRepository: UserInfoRepository,
    private val getEditAccountInfo: EditUserInfoRepository
) : BaseViewModel() {

    /**
     * Each private MutableLiveData backs a read-only getter below it, so only this class can post
     * values and observers can only read them.
     */
    private val userDataResult = MutableLiveData<UserDataModel>()
    val userDataLiveData: LiveData<UserDataModel>
        get() = userDataResult

    private val editMeResult = MutableLiveData<ResponseBaseModel<Any>>()
    val editMeLiveData: LiveData<ResponseBaseModel<Any>>
        get() = editMeResult

    private val changePasswordResult = MutableLiveData<ResponseBaseModel<Any>>()
    val changePasswordLiveData: LiveData<ResponseBaseModel<Any>>
        get() = changePasswordResult

    private val deleteAccountResult = MutableLiveData<ResponseBaseModel<Any>>()
    val deleteAccountLiveData: LiveData<ResponseBaseModel<Any>>
        get() = deleteAccountResult

    /**
     * Every call starts a new collection that returns its Job, and it does not cancel a collection
     * that is still running from an earlier call.
     */
    fun loadGetMe() = viewModelScope.launch {
        getAccountInfoRepository.getMe().collect {
            when (it) {
                is Result.Loading -> {
                    // viewModelScope runs on the main dispatcher, so assigning value directly is
                    // allowed here.
                    mutableLoading.value = true
                }
                is Result.Success -> {
                    mutableLoading.value = false
                    userDataResult.value = it.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    //? Delete Account

    fun postDeleteAccount() = viewModelScope.launch {
        // The deletion response is published as received, whatever its code.
        getEditAccountInfo.deleteAccount().collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }
                is Result.Success -> {
                    mutableLoading.value = false
                    deleteAccountResult.value = it.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    //? Change Password

    fun loadChangePassword(newPassword: RequestChangePasswordModel) = viewModelScope.launch {
        getEditAccountInfo.changePassword(newPassword).collect {
            when(it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }
                is Result.Success -> {
                    mutableLoading.value = false
                    // Only a 200 code reaches observers. A code such as 400 clears the loading
                    // flag but emits nothing on changePasswordLiveData or on the error stream.
                    if(it.data.code == 200) {
                        // Publish a fresh copy of the response
                        changePasswordResult.value = ResponseBaseModel(
                            it.data.code,
                            it.data.data,
                            it.data.language,
                            it.data.message,
                            it.data.metaData
                        )
                    }
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    //? Update user info -
    fun loadEditMe(
        name: String,
        gender: String?,
        dataOfBirth: String?
    ) = viewModelScope.launch {
        // The nullable gender and dataOfBirth are passed on unchanged. Unlike a password change,
        // the response is published without checking its code.
        getEditAccountInfo.editMe(name, gender, dataOfBirth).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }
                is Result.Success -> {
                    mutableLoading.value = false
                    editMeResult.value = it.data
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

}
