/*
 * Loads the list of report error types and posts a player report, keeping each result in private
 * MutableLiveData exposed read-only through the getters. Each load method launches a coroutine in
 * viewModelScope and collects the repository flow. Loading sets the inherited mutableLoading to
 * true. Success clears it and stores the data. Error clears it and passes the error to the
 * inherited mutableErrors. LiveData hands the latest stored value to observers that attach after
 * it was set.
 */
package uz.i_tv.player.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.player.ReportDataModel
import uz.i_tv.core.repository.player.ReportPlayerRepository

class ReportVM(
    private val reportPlayerRepo: ReportPlayerRepository
) : BaseViewModel() {
    private val reportList = MutableLiveData<List<ReportDataModel>>()
    private val postResult = MutableLiveData<ResponseBaseModel<Any?>>()

    fun getReportList(): LiveData<List<ReportDataModel>> = reportList
    fun getPostResult(): LiveData<ResponseBaseModel<Any?>> = postResult
    /**
     * Returns the launched Job, and each call starts a separate collection, so two quick calls can
     * both write postResult and whichever emits last is kept.
     */
    fun loadPostReport(fileId: Int, errorId: Int, errorMessage: String) = viewModelScope.launch {
        reportPlayerRepo.postReport(fileId, errorId, errorMessage).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // Assigning value directly works because viewModelScope collects on the main
                    // dispatcher, and setValue throws if called off the main thread.
                    postResult.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun loadReportList() = viewModelScope.launch {
        reportPlayerRepo.getReportErrorList().collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    reportList.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

}
