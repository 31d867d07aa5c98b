/*
 * Prepares sign-in requests for the auth screens. Password login and social login add device
 * fields from PlayerPreferences, android.os.Build and a fixed "391" value to the user's input.
 * These calls and the status check return the repository flow shared in viewModelScope, and
 * callers collect it themselves. Code-based auth is collected here instead: it updates the base
 * loading and error LiveData and publishes the received code through authCode.
 */
package uz.i_tv.player.ui.auth

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.GetCodeAuthDataModel
import uz.i_tv.core.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.RequestLoginSocialModel
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.core.utils.PlayerPreferences

class SignInVM(
    private val repository: SignInRepository,
    private val sharedPref: PlayerPreferences
) : BaseViewModel() {

    /**
     * With SharingStarted.Lazily the upstream starts on the first subscriber and runs until
     * viewModelScope is cancelled, and replay 0 means a late subscriber only sees emissions made
     * after it subscribes.
     */
    suspend fun checkCodeForAuthStatus(model: CheckStatusCodeAuthRequestDataModel) =
        repository.checkStatusCodeAuth(model)
            .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * The request model is built when this function is called, so the !! calls throw
     * NullPointerException right away if no device type or FCM token is stored.
     */
    suspend fun loginSocial(
        provider: String, accountId: String, name: String, email: String
    ) = repository.loginSocial(
        RequestLoginSocialModel(
            provider,
            accountId,
            name,
            email,
            sharedPref.getDeviceType()!!,
            android.os.Build.MODEL,
            android.os.Build.BRAND,
            "391",
            sharedPref.getFcmToken()!!
        )
    )
        .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Uses the same device fields as loginSocial, and phoneOrCode and password pass through
     * unchanged.
     */
    suspend fun signIn(phoneOrCode: String, password: String) =
        repository.signIn(
            RequestSignInModel(
                phoneOrCode,
                password,
                sharedPref.getDeviceType()!!,
                android.os.Build.MODEL,
                android.os.Build.BRAND,
                "391",
                sharedPref.getFcmToken()!!
            )
        )
            .shareIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Holds the last code-auth response and is exposed read-only through getCodeAuth.
     */
    private val authCode = MutableLiveData<GetCodeAuthDataModel>()
    fun getCodeAuth(): LiveData<GetCodeAuthDataModel> = authCode
    /**
     * Loading is set to true on Result.Loading and to false on either end state, and an error goes
     * to mutableErrors while authCode keeps its previous value.
     */
    fun getCodeForAuth(getCodeAuthDataModel: GetCodeAuthRequestDataModel) =
        viewModelScope.launch {
            repository.getCodeForAuth(getCodeAuthDataModel).collect {
                when (it) {
                    is Result.Loading -> mutableLoading.value = true
                    is Result.Success -> {
                        mutableLoading.value = false
                        authCode.value = it.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
        }
}
