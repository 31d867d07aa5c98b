/*
 * Holds the state of a season's episode list: the season, filter and sort order that choose which
 * episodes are paged in, the media item in use, and the outcome of deleting a file from watch
 * history. Episodes come from a Pager whose source is built from the current parameters, so the
 * setters must run before the flow is collected or refreshed for their values to apply.
 * deleteFromHistory turns the repository's Loading, Success and Error results into the loading
 * flag, a one-shot success event or an error.
 */
package uz.i_tv.player.ui.details.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.download.VideoDownloadData
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.series.SeriesDataSource
import uz.i_tv.core.repository.series.SeriesRepository
import uz.i_tv.core.utils.SingleLiveEvent

class ItemSeriesVM(
    private val seriesRepository: SeriesRepository,
    private val libraryRepository: LibraryRepository,
    private val detailsRepository: DetailsRepository,
    private val dataSource: SeriesDataSource
) : BaseViewModel() {

    private val errorLiveData = SingleLiveEvent<StatusDataModel>()
    private val deleteSuccess = SingleLiveEvent<Boolean>()
    private val loadingFlag = SingleLiveEvent<Boolean>()
    private var player: MediaItem? = null
    private val downloads = MutableLiveData<List<Download>>()
    private val downloadData = MutableLiveData<VideoDownloadData>()


    /**
     * -1 is the value handed to the data source until setSeasonId or setFilterId is called.
     */
    private var seasonId: Int = -1
    private var filterId: Int = -1
    private var sortOrder: String = "asc"

    private val viewModelJob = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + viewModelJob)

    fun deleteFromHistory(fileID: Int) = viewModelScope.launch {
        // Each emission is handled in order, and both Success and Error clear the loading flag
        // that Loading set.
        libraryRepository.deleteFromHistory(fileID).collect {
            when (it) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    deleteSuccess.value = true
                }
                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun setPlayer(player: MediaItem?) {
        this.player = player
    }

    fun getPlayer() = player

    fun setSeasonId(value: Int) {
        seasonId = value
    }

    fun setSortOrder(value: String) {
        sortOrder = value
    }

    fun setFilterId(value: Int) {
        filterId = value
    }

    fun getDeleteSuccessData(): LiveData<Boolean> = deleteSuccess

    fun getDownloads(): LiveData<List<Download>> = downloads

    fun getDownloadData(): LiveData<VideoDownloadData> = downloadData

    fun getSeasonId() = seasonId

    fun getSortOrder(): String = sortOrder

    fun getFilterId() = filterId

    /**
     * The factory lambda reads the getters each time the Pager needs a new source, for example
     * after a refresh. A changed season, filter or sort order therefore shows up only once the
     * paging data is refreshed. Pages hold 100 items, and the first load is also 100.
     */
    private val seriesPagingFlow = Pager(PagingConfig(pageSize = 100, initialLoadSize = 100)) {
        dataSource.withParams(getSeasonId(), getFilterId(), getSortOrder())
    }.flow.cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun getSeriesPagingFlow(): StateFlow<PagingData<SeriesDataModel>> = seriesPagingFlow

}
