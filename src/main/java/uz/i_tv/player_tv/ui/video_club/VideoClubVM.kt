/*
 * Holds the video club screen state: the filter options and a paged stream of movies. Filters are
 * requested once, when the view model is created, and loading and error state goes out through
 * BaseViewModel's LiveData. The pager builds each new paging source from the current filter and id
 * fields, so changes to them apply only when a new source is made.
 */
package uz.i_tv.player_tv.ui.video_club

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.model.Result2 as Result
import uz.i_tv.core_tv.model.categories.FilterDataModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.RequestContentFilterModel
import uz.i_tv.core_tv.model.content.SelectionDataModel
import uz.i_tv.core_tv.repository.CategoriesRepository
import uz.i_tv.core_tv.repository.ContentDataSource

class VideoClubVM(
    private val repository: CategoriesRepository,
    private val testDataSource: ContentDataSource
) : BaseViewModel() {
    /**
     * Written only by loadFilters and read by the screen through getFilters.
     */
    private val filters = SingleLiveEvent<FilterDataModel>()
    private var selections: ArrayList<SelectionDataModel.SelectionQuery> = arrayListOf()

    /**
     * These public fields are read by the paging source factory each time it runs, not copied once
     * at setup.
     */
    var filter: RequestContentFilterModel = RequestContentFilterModel()
    var categoryId: Int = 1
    var genreId: Int = 1
    var countryId: Int = 1
    var yearId: Int = 1

    init {
        // Starts the filter request as soon as the view model exists, with no call needed from the
        // screen.
        loadFilters()
    }

    /**
     * cachedIn keeps loaded pages for the lifetime of viewModelScope; shareIn starts on the first
     * collector and replays nothing to later ones.
     */
    private val pagingData: SharedFlow<PagingData<ContentDataModel>> = Pager(
        config = PagingConfig(pageSize = 20, initialLoadSize = 20),
        pagingSourceFactory = {
            testDataSource.copyWith(
                categoryId,
                genreId,
                countryId,
                yearId,
                filter
            )
        }
    ).flow.cachedIn(viewModelScope).shareIn(viewModelScope, SharingStarted.Lazily, 0)

    /**
     * Collects every result the repository emits, so several states can arrive in a row.
     */
    private fun loadFilters() = viewModelScope.launch {
        repository.getFilters().collect {
            when (it) {
                is Result.Empty -> {
                    // An empty result counts as still loading.
                    loadingLiveData.value = true

                }
                is Result.Success -> {
                    loadingLiveData.value = false
                    filters.value = it.data
                }
                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = it.error
                }
            }
        }
    }

    fun getFilters(): LiveData<FilterDataModel> = filters

    fun getPagingData() = pagingData
}
