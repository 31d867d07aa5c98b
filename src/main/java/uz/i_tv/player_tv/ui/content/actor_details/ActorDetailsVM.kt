/*
 * Exposes a person's details and four paged movie lists, one each for the actor, scenarist,
 * producer and director roles. Each pager's factory reads personId only when it runs, which
 * happens on first collection and on invalidation, so personId must be set before the UI starts
 * collecting those flows. getPersonInfo collects repository results and maps them onto the base
 * class's loading and error LiveData plus the one-off personInfo event.
 */
package uz.i_tv.player_tv.ui.content.actor_details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.pieces.PersonInfoData
import uz.i_tv.core_tv.repository.actors.ActorDetailsRepository
import uz.i_tv.core_tv.repository.actors.PersonMoviesDataSource

class ActorDetailsVM(
    private val actorDetailsRepository: ActorDetailsRepository,
    private val personMoviesDataSource: PersonMoviesDataSource
) : BaseViewModel() {

    /**
     * A null value reaches the data source as -1. Changing it later affects only paging sources
     * created after the change.
     */
    var personId: Int? = null

    private val contentList = MutableLiveData<List<ContentDataModel>?>(null)

    private val personInfoField = SingleLiveEvent<PersonInfoData>()
    /**
     * Exposes the event holder as read-only LiveData, so only this view model can post person
     * info.
     */
    val personInfo: LiveData<PersonInfoData> = personInfoField

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a re-subscribing screen gets them without
     * refetching. stateIn with Lazily starts the pager on the first collector, keeps it running
     * until the scope is cleared, and emits empty PagingData until then.
     */
    val actorMovies: StateFlow<PagingData<ContentDataModel>> =
        Pager(PagingConfig(pageSize = 20)) {
            personMoviesDataSource.withPerson(personId ?: -1, "actor")
        }.flow
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    val scenaristMovies: StateFlow<PagingData<ContentDataModel>> =
        Pager(PagingConfig(pageSize = 20)) {
            personMoviesDataSource.withPerson(personId ?: -1, "scenarist")
        }.flow
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    val producerMovies: StateFlow<PagingData<ContentDataModel>> =
        Pager(PagingConfig(pageSize = 20)) {
            personMoviesDataSource.withPerson(personId ?: -1, "producer")
        }.flow
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    val directorMovies: StateFlow<PagingData<ContentDataModel>> =
        Pager(PagingConfig(pageSize = 20)) {
            personMoviesDataSource.withPerson(personId ?: -1, "director")
        }.flow
            .cachedIn(viewModelScope)
            .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * Returns the launched Job. Each call starts a new collection and does not cancel earlier
     * ones.
     */
    fun getPersonInfo(personId: Int) = viewModelScope.launch {
        actorDetailsRepository.getPersonInfo(personId).collect {
            when (it) {
                is Result2.Empty -> {
                    // Empty is treated as still loading, so the loading indicator stays on until
                    // Success or Error arrives.
                    loadingLiveData.value = true
                }
                is Result2.Success -> {
                    loadingLiveData.value = false
                    personInfoField.value = it.data
                }
                is Result2.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }
}
