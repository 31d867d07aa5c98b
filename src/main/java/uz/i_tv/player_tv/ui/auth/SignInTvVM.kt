/*
 * Builds sign-in requests and exposes the repository's results to the UI. The status check, social
 * login and password sign-in each share the repository flow in viewModelScope, started lazily with
 * no replay, so the request starts at the first collector and later collectors see only new
 * values. Code retrieval is collected here instead, and drives the loading, error and code
 * LiveData.
 */
package uz.i_tv.player_tv.ui.auth

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel
import app.settings.AppPreferences
import app.settings.SingleLiveEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.auth.CheckStatusCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthDataModel
import uz.i_tv.core_tv.model.auth.GetCodeAuthRequestDataModel
import uz.i_tv.core_tv.model.auth.RequestLoginSocialModel
import uz.i_tv.core_tv.model.auth.RequestSignInModel
import uz.i_tv.core_tv.model.user.UserDataModel
import uz.i_tv.core_tv.repository.SignInRepository

class SignInTvVM(
    private val repository: SignInRepository,
    private val sharedPref: AppPreferences
) : BaseViewModel() {

    private val codeLiveData = MutableLiveData<GetCodeAuthDataModel>()
    private val errorUserLiveData = SingleLiveEvent<UserDataModel>()
    fun getCodeLiveData() : LiveData<GetCodeAuthDataModel> = codeLiveData
    private var statusCheckJob: Job? = null

    suspend fun checkCodeForAuthStatus(checkStatusCodeAuthRequestDataModel: CheckStatusCodeAuthRequestDataModel?) : SharedFlow<Result<UserDataModel>> {
        // Cancelling the previous check first leaves at most one status flow running, however
        // often this is called.
        statusCheckJob?.cancel()
        // Parenting the new Job to the scope's Job means it is also cancelled when viewModelScope
        // is.
        val job = Job(viewModelScope.coroutineContext[Job])
        statusCheckJob = job
        // Throws NullPointerException when the request is null; with Lazily and replay 0, nothing
        // is requested until someone collects.
        return repository.checkStatusCodeAuth(checkStatusCodeAuthRequestDataModel!!).shareIn(viewModelScope + job, SharingStarted.Lazily, 0)
    }

    suspend fun loginSocial(firstName : String?, lastName : String?, email : String?, id : String?) : SharedFlow<Result<UserDataModel>>  {
        return repository.loginSocial(
            RequestLoginSocialModel(firstName, lastName, email, id,
                sharedPref.deviceType!!, Build.MODEL, Build.BRAND, "391", sharedPref.fcmToken!!)).shareIn(viewModelScope, SharingStarted.Lazily, 0)
    }

    suspend fun signIn(login : String?, password : String?) : SharedFlow<Result<UserDataModel>>  {
        return repository.signIn(RequestSignInModel(login, password, sharedPref.deviceType!!, Build.MODEL, Build.BRAND, "391", sharedPref.fcmToken!!)).shareIn(viewModelScope, SharingStarted.Lazily, 0)
    }

    fun getCodeForAuth(getCodeAuthDataModel: GetCodeAuthRequestDataModel):Job {
        return viewModelScope.launch() {
            repository.getCodeForAuth(getCodeAuthDataModel).collect {
                when (it) {
                    is Result.Empty -> {
                        // Empty is treated as in progress and only switches the loading indicator
                        // on.
                        loadingLiveData().value = true
                    }
                    is Result.Success -> {
                        loadingLiveData().value = false
                        codeLiveData.value = it.data
                    }
                    is Result.Error -> {
                        // Success and Error both turn loading off, so the indicator clears however
                        // the request ends.
                        loadingLiveData().value = false
                        errorEvent().value = it.error
                    }
                }
            }
        }
    }
}
