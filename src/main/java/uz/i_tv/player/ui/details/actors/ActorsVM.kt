/*
 * Loads a movie's people groups from ActorsDataRepository and exposes them as LiveData. It maps
 * each Result from the repository's stream onto the loading and error state inherited from
 * BaseViewModel.
 */
package uz.i_tv.player.ui.details.actors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.pieces.PeopleGroupDataModel
import uz.i_tv.core.repository.actors.ActorsDataRepository

class ActorsVM(
    private val repository: ActorsDataRepository
) : BaseViewModel() {

    /**
     * Stays -1 until a screen stores its id here.
     */
    var movieId: Int = -1
    private val peopleGroups = MutableLiveData<List<PeopleGroupDataModel>>(null)

    val peopleGroups_: LiveData<List<PeopleGroupDataModel>> = peopleGroups

    /**
     * Each call starts another collection in viewModelScope, which is cancelled when the view
     * model is cleared.
     */
    fun loadMoviePeople(movieId: Int) = viewModelScope.launch {
        repository.getMovieActors(movieId).collect { result ->
            when (result) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    // Null data becomes an empty list, which both screens treat as nothing to
                    // show.
                    peopleGroups.value = result.data ?: emptyList()
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    // An error keeps the last delivered groups in place.
                    mutableErrors.value = result.error
                }
            }

        }
    }
}
