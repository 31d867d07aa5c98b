/*
 * Exposes active-session operations from the repository to a screen. activateCode and
 * removeSession return shared flows that the caller collects itself, while loadActiveSessions
 * collects in viewModelScope and pushes results into sessionsList and metaData. Loading and errors
 * go through the loading flag and errorEvent inherited from BaseViewModel, and only a 200 response
 * updates the LiveData.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.authDevice.RequestCodeModel
import uz.i_tv.core.model.user.SessionDataModel
import uz.i_tv.core.repository.ActiveSessionsRepository

class SessionsVM(private val sessionsRepository: ActiveSessionsRepository) : BaseViewModel() {

    private val _sessionsList = MutableLiveData<ArrayList<SessionDataModel>>()
    val sessionsList: LiveData<ArrayList<SessionDataModel>>
        get() = _sessionsList

    private val _metaData = MutableLiveData<ResponseBaseModel.MetaData>()
    val metaData: LiveData<ResponseBaseModel.MetaData>
        get() = _metaData

    suspend fun activateCode(model: RequestCodeModel): SharedFlow<Result<Any>> {
        // The upstream starts when the first collector arrives, keeps no replay and lives in
        // viewModelScope. The first collector receives every emission.
        return sessionsRepository.activateCode(model).shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            replay = 0
        )
    }

    /**
     * Shares the removal request the same way as activateCode; each call returns a separate
     * SharedFlow with its own upstream, so two calls send two requests once both are collected.
     */
    suspend fun removeSession(sessionId: String): SharedFlow<Result<Any>> {
        return sessionsRepository.removeSession(sessionId).shareIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            replay = 0
        )
    }

    /**
     * Each call launches a new collection and returns its Job; whichever page arrives last
     * overwrites both LiveData values, regardless of call order.
     */
    fun loadActiveSessions(page: Int) = viewModelScope.launch {
        sessionsRepository.getActiveSessions(page).collect { result ->
            when (result) {
                is Result.Loading -> loading.value = true
                is Result.Success -> {
                    loading.value = false
                    when (result.data.code) {
                        200 -> {
                            // sessionsList is set before metaData, so an active observer of
                            // sessionsList runs while metaData still holds the previous page's
                            // value.
                            _sessionsList.value = result.data.data
                            _metaData.value = result.data.metaData!!
                        }

                        else -> {
                            errorEvent.value =
                                ErrorModel(
                                    result.data.code!!,
                                    result.data.message
                                )
                        }
                    }
                }

                is Result.Error -> {
                    loading.value = false
                    errorEvent.value = result.error
                }
            }
        }
    }
}
