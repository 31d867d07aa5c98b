/*
 * Holds the data for the TV home screen. The init block starts five loads from the home, catalogue
 * and notification repositories. Each load collects a repository flow and sorts its Result2
 * states: Success goes into a private MutableLiveData exposed as read-only LiveData, and Empty and
 * Error drive the loading and error state from BaseViewModel. The banner, catalogue, notification
 * and selection loads share that one loading flag, so the first to finish clears it while the
 * others may still be running. A few aliases (history, movies, currentPage, totalPages) expose the
 * same state under other names.
 */
package uz.i_tv.player_tv.ui.page_home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.BannersDataModel
import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.HomeContentDataSource
import uz.i_tv.core_tv.model.RequestGetStatus
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.SelectionContentsData2
import uz.i_tv.core_tv.model.StatusDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.repository.CatalogueRepository
import uz.i_tv.core_tv.repository.home.HomeRepository
import uz.i_tv.core_tv.repository.library.LibraryRepository

class HomeVM(
    private val homeRepository: HomeRepository,
    private val homeContentDataSource: HomeContentDataSource,
    private val catalogueRepository: CatalogueRepository,
    private val libraryRepository: LibraryRepository
) : BaseViewModel() {
    /**
     * Page number passed to the first selection load in init. currentPage reads and writes this
     * same field.
     */
    var page = 1
    /**
     * Copied from homeRepository.totalPages after each successful selection load, and exposed as
     * totalPages. It stays 0 until the first success.
     */
    var selectionPage = 0
    var isInitialized = false
    var isRefreshing = false
    /**
     * Starts as null, so observers see null before the first selection load succeeds.
     */
    private val selectionsLiveData = MutableLiveData<List<SelectionContentsData2>>(null)
    /**
     * This getter reads the backing field when it is called, not at construction, so declaring it
     * above the field is harmless.
     */
    val notificationCount: LiveData<Int> get() = notificationCountLiveData
    private val notificationCountLiveData = MutableLiveData<Int>(null)
    val selections: LiveData<List<SelectionContentsData2>> get() = selectionsLiveData
    private val bannersLiveData = MutableLiveData<List<BannersDataModel>>()
    val banners: LiveData<List<BannersDataModel>> get() = bannersLiveData
    private val cataloguesLiveData = MutableLiveData<List<CataloguesDataModel>>()
    val catalogues: LiveData<List<CataloguesDataModel>> get() = cataloguesLiveData
    private val historiesLiveData = MutableLiveData<List<HistoryDataModel>>()
    val histories: LiveData<List<HistoryDataModel>> get() = historiesLiveData
    // The names the TV home (HomeActivity2) reads: history, the selection rows page by page
    val history: LiveData<List<HistoryDataModel>> get() = histories
    val movies: LiveData<List<SelectionContentsData2>> get() = selections
    var currentPage: Int
        get() = page
        set(value) { page = value }
    val totalPages: Int get() = selectionPage
    var isLastPage = false
    var isAllMovies = false
    /**
     * Page size and initial load size of 1 make each load fetch exactly one key, starting at 1.
     * The factory returns a fresh copy each time because Paging needs a new PagingSource after
     * every invalidation. cachedIn keeps loaded pages across collectors, and stateIn with Lazily
     * starts the pager at the first subscriber, with empty PagingData until then.
     */
    private val contentListFlow = Pager(
        config = PagingConfig(
            pageSize = 1,
            initialLoadSize = 1
        ),
        initialKey = 1,
        pagingSourceFactory = {
            homeContentDataSource.copy()
        }).flow.cachedIn(viewModelScope)
        .stateIn(
            viewModelScope, SharingStarted.Lazily,
            PagingData.empty()
        )

    // Emits a tick every 6 seconds
    val scrollFLow: Flow<Unit> = flow {
        // The loop only ends when the collector is cancelled. The flow is cold, so each collector
        // gets its own timer, and its first tick comes after 6 seconds.
        while (true) {
            delay(6000)
            emit(Unit)
        }
    }

    /**
     * Starts five independent loads as soon as the view model is created.
     */
    init {
        // Properties and init blocks run in file order, so every field above is already set here
        // and page is 1.
        loadSelections(page)
        loadBanner()
        loadCatalogue()
        loadNotificationCount()
        // Histories always start at page 1, independent of page.
        loadHistories(1)
    }

    /**
     * Forwards the argument but does not update the page field.
     */
    fun loadData(page: Int) = loadSelections(page)

    /**
     * The page argument is ignored because the notification count load takes no page.
     */
    fun getNotifications(page: Int) = loadNotificationCount()

    suspend fun loadGetStatus(requestGetStatus: RequestGetStatus): SharedFlow<Result2<StatusDataModel>> {
        val action = homeRepository.getStatus(requestGetStatus)
        // Replay is 0 and the start is Lazily, so getStatus runs at the first subscriber, and a
        // subscriber that joins later misses earlier values. Each call builds a separate shared
        // flow.
        return action.shareIn(viewModelScope, SharingStarted.Lazily, 0)
    }

    fun loadBanner() = viewModelScope.launch {
        homeRepository.getBanners().collect {
            // Empty marks the start of loading. Success and Error both clear the flag before
            // storing their result.
            when (it) {
                is Result2.Empty -> {
                    loadingState().value = true
                }

                is Result2.Success -> {
                    loadingState().value = false
                    bannersLiveData.value = it.data
                }

                is Result2.Error -> {
                    loadingState().value = false
                    errorState.value = it.error
                }
            }
        }
    }

    fun loadCatalogue() = viewModelScope.launch {
        catalogueRepository.getCatalogues().collect {
            when (it) {
                is Result2.Empty -> {
                    loadingState().value = true
                }

                is Result2.Success -> {
                    loadingState().value = false
                    cataloguesLiveData.value = it.data
                }

                is Result2.Error -> {
                    loadingState().value = false
                    errorState.value = it.error
                }
            }
        }
    }

    /**
     * Ignores Empty and never touches the loading flag, so history loads show no loading state.
     */
    fun loadHistories(page: Int) = viewModelScope.launch {
        homeRepository.getHomeHistories(page).collect {
            when (it) {
                is Result2.Success -> {
                    historiesLiveData.value = it.data
                }

                is Result2.Error -> {
                    errorState.value = it.error
                }

                else -> {}
            }
        }
    }

    fun loadNotificationCount() = viewModelScope.launch {
        homeRepository.getNotificationCount().collect {
            when (it) {
                is Result2.Empty -> {
                    loadingState().value = true
                }

                is Result2.Success -> {
                    loadingState().value = false
                    // Only the unread count is kept from the response.
                    notificationCountLiveData.value = it.data.unreadCount
                }

                is Result2.Error -> {
                    loadingState().value = false
                    errorState.value = it.error
                }
            }
        }
    }

    fun loadSelections(page: Int) = launchInScope {
        homeRepository.getSelections(page).collect {
            when (it) {
                is Result2.Empty -> {
                    loadingState().value = true
                }

                is Result2.Success -> {
                    // Set before the LiveData update, so observers of movies already see the new
                    // totalPages. For example, if the repository reports 5, totalPages is 5 when
                    // the list arrives.
                    selectionPage = homeRepository.totalPages
                    loadingState().value = false
                    // Replaces the whole list rather than appending to it, so loading page 2 drops
                    // the rows from page 1.
                    selectionsLiveData.value = it.data
                }

                is Result2.Error -> {
                    loadingState().value = false
                    errorState.value = it.error
                }
            }
        }
    }
}
