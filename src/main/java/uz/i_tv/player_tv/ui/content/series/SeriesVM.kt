package uz.i_tv.player_tv.ui.content.series

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.pieces.series.SeasonDataModel
import uz.i_tv.core_tv.model.pieces.series.SeriesDataModel
import uz.i_tv.core_tv.repository.series.SeriesDataSource
import uz.i_tv.core_tv.repository.series.SeriesRepository

class SeriesVM(private val seriesRepository: SeriesRepository, private val dataSource: SeriesDataSource) : BaseViewModel() {
    /**
     * SingleLiveEvent hands each value to observers once.
     */
    private val seasonsData = SingleLiveEvent<List<SeasonDataModel>?>()
    private val statusData = SingleLiveEvent<StatusDataModel?>()
    var categoryId = -1
    var countryId = -1
    var sortOrder = "asc"

    /**
     * The factory reads categoryId, countryId and sortOrder each time a source is created, so
     * changes apply only after the next refresh. Sharing starts with the first collector, so the
     * first source is built with the values set before it; with replay 1 a later collector
     * also gets the latest PagingData emitted earlier.
     */
    val seriesDataFlow = Pager(
        config = PagingConfig(
            pageSize = 100, initialLoadSize = 100
        ),
        pagingSourceFactory = {
            dataSource.withParams(categoryId, countryId, sortOrder)
        }
    ).flow.cachedIn(viewModelScope).shareIn(viewModelScope, SharingStarted.Lazily, 1)

    val seasonsLiveData: LiveData<List<SeasonDataModel>?>
        get() = seasonsData

    /**
     * Every call starts its own collection in viewModelScope. Empty is treated as loading still in
     * progress.
     */
    fun getSeasons(movieId: Int, order: String) = viewModelScope.launch {
        seriesRepository.getSeasons(movieId, order).collect {
            when (it) {
                is Result2.Empty -> loadingState().value = true
                is Result2.Success -> {
                    loadingState().value = false
                    seasonsData.value = it.data
                }

                is Result2.Error -> {
                    loadingState().value = false
                    errorData.value = it.error
                }
            }
        }
    }

    suspend fun loadGetStatus(url: RequestGetStatus): SharedFlow<Result2<StatusDataModel>> {
        val flow = seriesRepository.getStatus(url)
        // Eager sharing starts the request at once. Anything emitted before the caller collects is
        // lost, and each call starts a new upstream.
        val shared = flow.shareIn(
            viewModelScope, SharingStarted.Eagerly, replay = 0
        )
        return shared
    }
}
