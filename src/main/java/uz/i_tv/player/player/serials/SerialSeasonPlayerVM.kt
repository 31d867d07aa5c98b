/*
 * Loads the seasons of a movie in a given order and publishes the list through a LiveData the UI
 * observes. Progress and failures go to the loading and error holders inherited from the base view
 * model.
 */
package uz.i_tv.player.player.serials

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.pieces.series.SeasonDataModel
import uz.i_tv.core.model.pieces.series.SeriesDataModel
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.series.SeriesRepository
import uz.i_tv.core.utils.SingleLiveEvent

class SerialSeasonPlayerVM(
    private val seriesRepository: SeriesRepository,
    private val libraryRepository: LibraryRepository,
) : BaseViewModel() {
    private val seasonsLiveData = SingleLiveEvent<List<SeasonDataModel>>()
    private val seriesLiveData = SingleLiveEvent<List<SeriesDataModel>>()

    private val loadingLiveData = SingleLiveEvent<Boolean>()

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }

    fun getSeasonsLiveData(): LiveData<List<SeasonDataModel>> {
        return seasonsLiveData
    }

    /**
     * Each call launches a new collection in viewModelScope. Loading raises the shared flag,
     * Success lowers it and publishes the season list, and Error lowers it and forwards the error.
     * Other results are ignored.
     */
    fun getSeasons(movieId: Int, order: String) = viewModelScope.launch {
        seriesRepository.getSeasons(movieId, order).collect { value ->
            when (value) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    seasonsLiveData.value = value.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = value.error
                }

                else -> {}
            }
        }
    }
}
