/*
 * Backs the watch-history screen with a paged list of history entries and commands to delete one
 * entry or the whole history. Each delete launches a coroutine that feeds the repository's Result2
 * stream into an inner collector. The collector turns those states into the shared loading flag, a
 * success event or errorData.
 */
package uz.i_tv.player_tv.ui.page_library

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel as BaseVM
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.repository.DetailsRepository
import uz.i_tv.core_tv.repository.library.HistoryMoviesDataSource
import uz.i_tv.core_tv.repository.library.LibraryRepository

class HistoryVM(
    private val repository: LibraryRepository,
    private val detailsRepository: DetailsRepository,
    private val historyMoviesDataSource: HistoryMoviesDataSource
) : BaseVM() {

    private val errorMessage = SingleLiveEvent<Any>()

    private val deleteSuccess = SingleLiveEvent<Boolean>()
    private val deleteAllSuccess = SingleLiveEvent<Boolean>()

    fun getDeleteSuccess(): LiveData<Boolean> = deleteSuccess
    fun getDeleteAllSuccess(): LiveData<Boolean> = deleteAllSuccess


    /**
     * Both sizes are 10, so the first load fetches 10 items rather than the Paging default of
     * three pages (30). The factory builds a fresh source each time because a PagingSource cannot
     * be reused after it is invalidated, for example on refresh. cachedIn keeps loaded pages for
     * the life of the ViewModel. shareIn with replay 1 starts the Pager on the first collector and
     * hands later collectors the latest PagingData at once.
     */
    private val historyMovies: SharedFlow<PagingData<HistoryDataModel>> =
        Pager(
            config = PagingConfig(
                pageSize = 10,
                initialLoadSize = 10
            ),
            pagingSourceFactory = {
                historyMoviesDataSource.newInstance()
            }
        )
            .flow
            .cachedIn(viewModelScope)
            .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    fun getHistoryMovies(): SharedFlow<PagingData<HistoryDataModel>> = historyMovies


    /**
     * Returns the Job so the caller can cancel or await it; the outcome arrives through loading,
     * getDeleteAllSuccess and errorData, not through the return value.
     */
    fun deleteAllFromHistory(): Job = viewModelScope.launch {
        repository.deleteAllFromHistory()
            .collect(DeleteAllCollector())
    }

    fun deleteFromHistory(contentId: Int): Job = viewModelScope.launch {
        repository.deleteFromHistory(contentId)
            .collect(DeleteFromHistoryCollector())
    }

    /**
     * Each call builds a new shared flow; with replay 0 and a lazy start, a collector receives
     * only values emitted while it is collecting.
     */
    suspend fun loadGetStatus(requestGetStatus: RequestGetStatus): SharedFlow<Result2<StatusDataModel>> =
        detailsRepository.getStatus(requestGetStatus)
            .shareIn(viewModelScope, SharingStarted.Lazily, 0)


    private inner class DeleteAllCollector : FlowCollector<Result2<ResponseBaseModel<Any>>> {
        override suspend fun emit(value: Result2<ResponseBaseModel<Any>>) {
            when (value) {
                is Result2.Empty -> {
                    // Empty is treated as the request still being in flight.
                    loading.value = true
                }

                is Result2.Success -> {
                    loading.value = false
                    deleteAllSuccess.value = true
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = value.error
                }
            }
        }
    }

    private inner class DeleteFromHistoryCollector : FlowCollector<Result2<ResponseBaseModel<Any>>> {
        override suspend fun emit(value: Result2<ResponseBaseModel<Any>>) {

            when (value) {
                is Result2.Empty -> {
                    loading.value = true
                }

                is Result2.Success -> {
                    loading.value = false
                    deleteSuccess.value = true
                }

                is Result2.Error -> {
                    loading.value = false
                    errorData.value = value.error
                }
            }
        }
    }
}
