/*
 * Holds the user's account data and the results of profile edits and password changes for a screen
 * to observe. Each load method launches a coroutine in viewModelScope that collects a repository
 * flow of Result values. Loading turns the shared loading state on, and Success or Error turns it
 * off. The outcome goes either to that method's own LiveData or to the shared error events. Calls
 * are independent, so overlapping calls run side by side and share one loading state.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseVM
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.user.RequestChangePasswordModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.user.EditUserInfoRepository
import uz.i_tv.core.repository.user.UserInfoRepository

class AccountInfoVM(
    private val getAccountInfoRepository: UserInfoRepository,
    private val getEditAccountInfo: EditUserInfoRepository
) : BaseVM() {
    /**
     * Each mutable LiveData stays private and is exposed only as read-only LiveData through its
     * getter, so only this view model sets values.
     */
    private val userDataLiveData = MutableLiveData<UserDataModel>()
    fun getUserDataLiveData(): LiveData<UserDataModel> = userDataLiveData

    private val editMeLiveData = MutableLiveData<ResponseBaseModel<Any>>()
    fun getEditMeLiveData(): LiveData<ResponseBaseModel<Any>> = editMeLiveData

    private val changePasswordLiveData = MutableLiveData<ResponseBaseModel<Any>>()
    fun getChangePasswordLiveData(): LiveData<ResponseBaseModel<Any>> = changePasswordLiveData

    /**
     * A Success with code 200 publishes only the inner user data, which must then be non-null; any
     * other code becomes an ErrorModel built from the code and message.
     */
    fun loadGetMe() = viewModelScope.launch {
        getAccountInfoRepository.getUserInfo().collect { value ->
            if (value is Result.Loading) {
                getLoadingState().o(true)
            } else if (value is Result.Success) {
                getLoadingState().o(false)
                val extra = value.data
                if (extra.code == 200) {
                    userDataLiveData.o(extra.data!!)
                } else {
                    getErrorEvents().o(ErrorModel(extra.code!!, extra.message))
                }
            } else if (value is Result.Error) {
                // Error results already carry an ErrorModel, which is forwarded unchanged.
                getLoadingState().o(false)
                getErrorEvents().o(value.error)
            }
        }
    }

    /**
     * Sends the new name with an optional gender and birth date. On code 200 the whole response
     * wrapper, not its inner data, goes to editMeLiveData; any other code becomes an error event.
     */
    fun loadEditMe(
        name: String,
        gender: String?,
        dataOfBirth: String?
    ) = viewModelScope.launch {
        getEditAccountInfo.editUserInfo(name, gender, dataOfBirth)
            .collect { value ->
                if (value is Result.Loading) {
                    getLoadingState().o(true)
                } else if (value is Result.Success) {
                    getLoadingState().o(false)
                    val extra = value.data
                    if (extra.code == 200) {
                        editMeLiveData.o(value.data!!)
                    } else
                        getErrorEvents().o(ErrorModel(extra.code!!, extra.message))
                } else if (value is Result.Error) {
                    getLoadingState().o(false)
                    getErrorEvents().o(value.error)
                }
            }
    }

    /**
     * Unlike loadEditMe, a code 200 response is republished as a new ResponseBaseModel copied
     * field by field from the received one.
     */
    fun loadChangePassword(
        newPassword: RequestChangePasswordModel
    ) = viewModelScope.launch {
        getEditAccountInfo.changePassword(newPassword).collect { value ->
            if (value is Result.Loading) {
                getLoadingState().o(true)
            } else if (value is Result.Success) {
                getLoadingState().o(false)
                val extra = value.data
                // Code 200 publishes the data. Any other code in a Success result goes out as an
                // error event; code must then be non-null, or the !! throws inside the coroutine.
                when (extra.code) {
                    200 -> {
                        changePasswordLiveData.o(
                            ResponseBaseModel(
                                extra.code,
                                extra.data,
                                extra.language,
                                extra.message,
                                extra.metaData
                            )
                        )
                    }
                    else -> getErrorEvents().o(ErrorModel(extra.code!!, extra.message))
                }
            } else if (value is Result.Error) {
                // Clears the loading state before passing on the error, matching the other two
                // load methods.
                getLoadingState().o(false)
                getErrorEvents().o(value.error)
            }
        }
    }
}
