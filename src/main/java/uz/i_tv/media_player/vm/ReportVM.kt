/*
 * Loads the player's report list and sends a report through the repository, turning each emitted
 * Result into LiveData updates. Both loaders collect a repository flow in viewModelScope: Loading
 * sets the shared loadingState, Success checks the response code, and Error forwards the error to
 * errorEvents. Only a code of exactly 200 reaches reports or postReportResult; any other or
 * missing code becomes an ErrorModel.
 */
package uz.i_tv.media_player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseVM
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.ReportDataModel
import uz.i_tv.core.repository.player.ReportPlayerRepository

class ReportVM(
    private val reportPlayerRepo: ReportPlayerRepository
) : BaseVM() {

    /**
     * Written only on a successful list response; reports exposes it read-only.
     */
    private val reportListData = MutableLiveData<List<ReportDataModel>>()
    val reports: LiveData<List<ReportDataModel>> = reportListData

    private val postReportData = MutableLiveData<ResponseBaseModel<Any>>()
    val postReportResult: LiveData<ResponseBaseModel<Any>> = postReportData

    fun loadReportList() = viewModelScope.launch {
        reportPlayerRepo.getReportList().collect { result ->
            when (result) {
                is Result.Loading -> loadingState.value = true

                is Result.Success -> {
                    loadingState.value = false
                    // A null code counts as a failure too. For example, null gives ErrorModel(-1,
                    // message) and 404 gives ErrorModel(404, message).
                    if (result.data.code == null || result.data.code != 200) {
                        errorEvents.value = ErrorModel(result.data.code ?: -1, result.data.message)
                    } else {
                        reportListData.value = result.data.data
                    }
                }

                is Result.Error -> {
                    loadingState.value = false
                    errorEvents.value = result.error
                }
            }
        }
    }

    /**
     * Each call starts its own coroutine, and overlapping calls share loadingState, so the first
     * to finish clears it while another may still run.
     */
    fun loadPostReport(fileId: Int, errorId: Int, errorMessage: String) = viewModelScope.launch {
        reportPlayerRepo.postReport(fileId, errorId, errorMessage).collect { result ->
            when (result) {
                is Result.Loading -> loadingState.value = true

                is Result.Success -> {
                    loadingState.value = false
                    if (result.data.code == null || result.data.code != 200) {
                        errorEvents.value = ErrorModel(result.data.code ?: -1, result.data.message)
                    } else {
                        // Stores the whole response rather than its data, so observers can read
                        // the code and message.
                        postReportData.value = result.data
                    }
                }

                is Result.Error -> {
                    loadingState.value = false
                    errorEvents.value = result.error
                }
            }
        }
    }
}
