/*
 * Holds the query state for an episode list and exposes it as paged data. The setters store movie,
 * file and season ids and the sort order. The pager reads them each time it creates a new paging
 * source, so set them before the flow is first collected or before a refresh. Deleting a history
 * entry reports progress and errors through the base class and success through a deleted event.
 */
package uz.i_tv.player.player.serials

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.series.SeriesDataSource
import uz.i_tv.core.repository.series.SeriesRepository
import uz.i_tv.core.utils.SingleLiveEvent

class SeasonsPlayerVM(
    private val seriesRepository: SeriesRepository,
    private val libraryRepository: LibraryRepository,
    private val dataSource: SeriesDataSource
) : BaseViewModel() {
    private val errorLiveData = SingleLiveEvent<StatusDataModel>()

    private val deletedLiveData = SingleLiveEvent<Boolean?>()
    private val loadingLiveData = SingleLiveEvent<Boolean>()

    /**
     * -1 marks an id that has not been set yet, and the order starts as "asc".
     */
    private var seasonId: Int = -1
    private var movieId: Int = -1
    private var fileId: Int = -1
    private var order: String = "asc"

    fun setMovieId(movieId: Int) {
        this.movieId = movieId
    }

    fun setFileId(fileId: Int) {
        this.fileId = fileId
    }

    fun setSeasonId(id: Int) {
        this.seasonId = id
    }

    fun setOrder(order: String) {
        this.order = order
    }

    /**
     * Loading turns the shared loading flag on, and success or error turns it off. Success also
     * emits true on the deleted event, while error forwards the error model.
     */
    fun deleteFromHistory(fileId: Int) = viewModelScope.launch {
        libraryRepository.deleteFromHistory(fileId).collect { value ->
            when (value) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    deletedLiveData.value = true
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = value.error
                }

                else -> {}
            }
        }
    }

    fun getDeletedLiveData(): LiveData<Boolean?> {
        return deletedLiveData
    }

    /**
     * Pages hold 100 episodes, and so does the first load. The factory lambda reads the current
     * fields, so after setSeasonId(5) the old source keeps its id until the next refresh builds a
     * source with 5. cachedIn keeps loaded pages across collectors in viewModelScope. stateIn
     * starts on first collection and begins with empty data.
     */
    private val pagingFlow = Pager(config = PagingConfig(pageSize = 100, initialLoadSize = 100), pagingSourceFactory = { dataSource.withParams(movieId, seasonId, order) }).flow.cachedIn(viewModelScope).stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun getSeasonId(): Int {
        return seasonId
    }

    fun getOrder(): String {
        return order
    }

    fun getMovieId(): Int {
        return movieId
    }

    fun getFileId(): Int {
        return fileId
    }

    fun getPagingFlow(): StateFlow<PagingData<SeriesDataModel>> {
        return pagingFlow
    }
}
