/*
 * Loads a movie's seasons and deletes its watch history by collecting repository flows in
 * viewModelScope and mapping each Result onto LiveData. Loading toggles the base class's shared
 * mutableLoading flag and errors go to mutableErrors. Successes land in event holders that views
 * read through the getter methods.
 */
package uz.i_tv.player.ui.details.series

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

class SeriesListVM(
    private val seriesRepository: SeriesRepository,
    private val libraryRepository: LibraryRepository,
) : BaseViewModel() {

    /**
     * These holders are private and reach views as read-only LiveData through the getters below.
     */
    private val seasons = SingleLiveEvent<List<SeasonDataModel>>()
    private val series = SingleLiveEvent<List<SeriesDataModel>>()
    private val deleteResult = SingleLiveEvent<Boolean>()

    /**
     * Each emission is handled in order: Loading sets the loading flag, and Success or Error
     * clears it before reporting.
     */
    fun deleteMovieHistory(movieId: Int) = viewModelScope.launch {
        libraryRepository.deleteMovieHistory(movieId)
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }
                    is Result.Success -> {
                        mutableLoading.value = false
                        // Only true is ever posted, because a failure goes to mutableErrors
                        // instead of posting false.
                        deleteResult.value = true
                    }
                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
    }

    fun getDeleteResultLiveData(): LiveData<Boolean> = deleteResult

    fun getSeasonsLiveData(): LiveData<List<SeasonDataModel>> = seasons
    fun getSeasons(movieId: Int, order: String) = viewModelScope.launch {
        seriesRepository.getSeasons(movieId, order)
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }
                    is Result.Success -> {
                        mutableLoading.value = false
                        // Replaces the previous season list with the fetched one for observers of
                        // getSeasonsLiveData.
                        seasons.value = it.data
                    }
                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
    }
}
