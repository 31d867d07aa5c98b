/*
 * Drives the player's error-report screen: it loads the list of report error types and submits a
 * report for either a file or a TV channel. Each public call launches a coroutine in
 * viewModelScope that collects a repository flow and maps each Result2 emission onto LiveData.
 * Empty sets loading to true. Success clears loading and publishes the data. Error clears loading
 * and publishes the error. Both submit calls write to the same post-report stream, so observers
 * cannot tell which call produced a value.
 */
package uz.i_tv.media_player_tv.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import uz.i_tv.core_tv.core.BaseViewModel as BaseVM
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.player.ReportDataModel
import uz.i_tv.core_tv.repository.player.ReportPlayerRepository

class ReportVM(private val reportPlayerRepo: ReportPlayerRepository) : BaseVM() {

    /**
     * Holds the report error types; only loadReportList writes it, and reportListLiveData exposes
     * it read-only.
     */
    private val _reportList = MutableLiveData<List<ReportDataModel>>()
    val reportListLiveData: LiveData<List<ReportDataModel>> get() = _reportList

    /**
     * Shared by loadPostReport and loadPostReportTv, so the latest response from either one
     * replaces the previous value.
     */
    private val _postReport = MutableLiveData<ResponseBaseModel<Any>>()
    val postReportLiveData: LiveData<ResponseBaseModel<Any>> get() = _postReport

    fun loadPostReport(
        fileId: Int,
        errorId: Int,
        errorMessage: String
    ) = viewModelScope.launch {
        // Setting .value directly is allowed here because viewModelScope runs on the main
        // dispatcher, and the flow is collected in that context.
        reportPlayerRepo.postReport(fileId, errorId, errorMessage).collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true

                is Result.Success -> {
                    loadingLiveData.value = false
                    _postReport.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * Handles results the same way as loadPostReport, but identifies the target by channel id and
     * sends it through postReportTv.
     */
    fun loadPostReportTv(
        channelId: Int,
        errorId: Int,
        errorMessage: String
    ) = viewModelScope.launch {
        reportPlayerRepo.postReportTv(channelId, errorId, errorMessage).collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true

                is Result.Success -> {
                    loadingLiveData.value = false
                    _postReport.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    /**
     * Every call starts a new collection, so overlapping calls can run at once and the last
     * Success to arrive wins.
     */
    fun loadReportList() = viewModelScope.launch {
        reportPlayerRepo.getReportErrorList().collect {
            when (it) {
                is Result.Empty -> loadingLiveData.value = true

                is Result.Success -> {
                    loadingLiveData.value = false
                    _reportList.value = it.data
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }
}
