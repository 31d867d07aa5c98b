/*
 * Handles sign-in. Password and social logins build a request from the caller's credentials and
 * from device details read from AppTypeStore and Build, then return the repository's result stream
 * shared in viewModelScope for the UI to collect. Code-based login works differently: it pushes
 * loading state, code data and errors into LiveData that the screen observes.
 */
package uz.i_tv.player.vm

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseVM
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.GetCodeAuthDataModel
import uz.i_tv.core.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core.model.auth.RequestLoginSocialModel
import uz.i_tv.core.model.auth.RequestSignInModel
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.SignInRepository
import uz.i_tv.core.utils.AppTypeStore
import uz.i_tv.core.utils.SingleLiveEvent

class SignInVM(
    private val repository: SignInRepository,
    private val sharedPref: AppTypeStore
) : BaseVM() {
    private val userData: MutableLiveData<UserDataModel> = MutableLiveData()
    private val sessionsData: MutableLiveData<List<SessionDataModel>> = MutableLiveData()
    private val statusData = MutableLiveData<Boolean>()
    private val codeAuthData = MutableLiveData<GetCodeAuthDataModel>()

    /**
     * Each call builds a fresh request and a new SharedFlow. With SharingStarted.Lazily, the
     * repository flow starts only when the first collector subscribes and then keeps running until
     * viewModelScope is cancelled. shareIn's default replay of zero means a collector that
     * subscribes late misses values already emitted.
     */
    suspend fun signIn(
        login: String,
        password: String
    ): SharedFlow<Result<UserDataModel>> {
        // Requires a device UID and device token already stored in AppTypeStore; if either getter
        // returns null, the !! throws before any request is sent.
        val deviceUid = sharedPref.getDeviceUid()!!
        val deviceName = Build.MODEL
        val deviceProvider = Build.BRAND
        // The same fixed device type string is sent by both signIn and loginSocial.
        val deviceType = "306"
        val deviceToken = sharedPref.getDeviceToken()!!

        return repository.signIn(
            RequestSignInModel(
                login,
                password,
                deviceUid,
                deviceName,
                deviceProvider,
                deviceType,
                deviceToken
            )
        ).shareIn(viewModelScope, SharingStarted.Lazily)
    }

    private val userEvent = SingleLiveEvent<UserDataModel>()

    /**
     * Uses the same device fields and sharing behaviour as signIn, but sends the social provider's
     * access token, email, name and provider name instead of a login and password.
     */
    suspend fun loginSocial(
        accessToken: String,
        email: String,
        name: String,
        provider: String
    ): SharedFlow<Result<UserDataModel>> {
        val deviceUid = sharedPref.getDeviceUid()!!
        val deviceName = Build.MODEL
        val deviceProvider = Build.BRAND
        val deviceType = "306"
        val deviceToken = sharedPref.getDeviceToken()!!
        return repository.loginSocial(
            RequestLoginSocialModel(
                accessToken,
                email,
                name,
                provider,
                deviceUid,
                deviceName,
                deviceProvider,
                deviceType,
                deviceToken
            )
        ).shareIn(viewModelScope, SharingStarted.Lazily)
    }

    /**
     * Returns only the launched Job. Results reach observers solely through loadingState,
     * codeAuthLiveData and errorEvent.
     */
    fun getCodeForAuth(getCodeAuthDataModel: GetCodeAuthRequestDataModel) =
        viewModelScope.launch {
            repository.getCodeForAuth(getCodeAuthDataModel).collect {
                when (it) {
                    is Result.Loading -> {
                        loadingState.value = true
                    }

                    is Result.Success -> {
                        loadingState.value = false
                        // A Success can still carry a server-side failure. Only an inner code of
                        // 200 publishes the data; any other code, for example 401, is turned into
                        // an ErrorModel with the server's message and posted to errorEvent.
                        if (it.data.code == 200) {
                            codeAuthData.value = it.data.data
                        } else {
                            errorEvent.value = ErrorModel(it.data.code!!, it.data.message)
                        }
                    }

                    is Result.Error -> {
                        loadingState.value = false
                        errorEvent.value = it.error
                    }
                }
            }
        }

    val codeAuthLiveData: LiveData<GetCodeAuthDataModel>
        get() = codeAuthData

    /**
     * Unlike getCodeForAuth, this hands the status result straight back to the caller as a lazily
     * started SharedFlow, and each call starts a new request stream.
     */
    suspend fun checkCodeForAuthStatus(checkStatusCodeAuthRequestDataModel: CheckStatusCodeAuthRequestDataModel): SharedFlow<Result<UserDataModel>> =
        repository.checkCodeForAuthStatus(checkStatusCodeAuthRequestDataModel)
            .shareIn(viewModelScope, SharingStarted.Lazily)

}
