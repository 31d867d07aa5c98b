/*
 * Holds state for the video club screen. It loads the filter definitions at construction and loads
 * selection details on request. It also exposes a paged content stream built from the current
 * category, filter, selection, sort and filter-model values. Filter and selection results go out
 * as single-delivery LiveData, while loading and error flags go into the base class's shared
 * LiveData.
 */
package uz.i_tv.player.ui.videoClub

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.categories.FilterDataModel
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.RequestContentFilterModel
import uz.i_tv.core.model.content.SelectionDataModel
import uz.i_tv.core.repository.CategoriesRepository
import uz.i_tv.core.repository.ContentDataSource
import uz.i_tv.core.utils.SingleLiveEvent

class VideoClubVM(
    private val repository: CategoriesRepository,
        private val contentDataSource: ContentDataSource
) : BaseViewModel() {

    /**
     * SingleLiveEvent holders, exposed read-only through getFilters and getSelections.
     */
    private val filtersData = SingleLiveEvent<FilterDataModel>()
    private val selectionData = SingleLiveEvent<SelectionDataModel>()

    var selectionQueries = ArrayList<SelectionDataModel.SelectionQuery>()
    /**
     * These values are read only when the pager creates a new PagingSource, so changing them has
     * no effect on content until the current source is invalidated or refreshed.
     */
    var filterModel = RequestContentFilterModel()
    var categoryId = 1
    var filterId = 1
    var selectionId = 1
    var sortType = 1

    /**
     * Runs before pagedContent is initialised, because Kotlin runs initialisers in declaration
     * order; loadFilters only launches a coroutine, so this order is harmless.
     */
    init {
        loadFilters()
    }

    /**
     * Pages of 10 items, with an initial load of 10. cachedIn keeps loaded pages for new
     * collectors; stateIn starts on the first collector, emits empty PagingData until then, and
     * stays active for the ViewModel's life.
     */
    val pagedContent = Pager(
        config = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        ),
        pagingSourceFactory = {
            contentDataSource.copyWithFilter(
                categoryId,
                filterId,
                selectionId,
                sortType,
                filterModel
            )
        }
    ).flow
        .cachedIn(viewModelScope)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = PagingData.empty()
        )

    fun getFilters(): LiveData<FilterDataModel> = filtersData

    fun getSelections(): LiveData<SelectionDataModel> = selectionData

    /**
     * Each Loading result sets the shared loading flag, and both Success and Error clear it; an
     * error is forwarded to mutableErrors.
     */
    private fun loadFilters() = viewModelScope.launch {
        repository.getFilters().collect { result ->
            when (result) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    filtersData.value = result.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }

    /**
     * The selectionId parameter shadows the property of the same name and never updates it, so it
     * does not affect paging. Each call starts a separate collection.
     */
    fun loadSelectionInfo(selectionId: Int) = viewModelScope.launch {
        repository.getSelectionInfo(selectionId).collect { result ->
            when (result) {
                is Result.Loading -> mutableLoading.value = true
                is Result.Success -> {
                    mutableLoading.value = false
                    selectionData.value = result.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = result.error
                }
            }
        }
    }
}
