/*
 * Loads a person's details and paged movies for one screen. fetchPersonInfo maps repository
 * results onto the loading flag, the error value and personInfo, while moviesFlow pages movies
 * from the data source. The paging reads the personId property, but fetchPersonInfo takes its id
 * as an argument, so the two match only if callers pass the same value.
 */
package uz.i_tv.player.ui.details.actor_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.pieces.PersonInfoData
import uz.i_tv.core.repository.actors.ActorDetailsRepository
import uz.i_tv.core.repository.actors.PersonMoviesDataSource
import uz.i_tv.core.utils.SingleLiveEvent

class ActorDetailsFragmentVM(
    private val repository: ActorDetailsRepository,
    private val dataSource: PersonMoviesDataSource
) : BaseViewModel() {

    private val _personInfo = SingleLiveEvent<PersonInfoData>()
    val personInfo: LiveData<PersonInfoData> get() = _personInfo
    /**
     * The paging source factory reads personId and roleType each time it builds a source, so set
     * them before moviesFlow is first collected; later changes apply only to a new source.
     */
    var personId: Int = -1
    var roleType: String = "actor"

    val moviesFlow: StateFlow<PagingData<ContentDataModel>> = Pager(
        PagingConfig(pageSize = 10, initialLoadSize = 10),
        pagingSourceFactory = { dataSource.withPerson(personId, roleType) }
    ).flow
        .cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())


    fun fetchPersonInfo(personId: Int) = viewModelScope.launch {
        repository.getPersonInfo(personId)
            .collect { result ->
                when (result) {
                    is Result.Loading -> {
                        // Both Success and Error clear this flag, so it ends false after either
                        // terminal result.
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        _personInfo.value = result.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = result.error
                    }
                }
            }
    }
}
