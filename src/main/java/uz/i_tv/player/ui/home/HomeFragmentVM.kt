package uz.i_tv.player.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.BannerDataModel
import uz.i_tv.core.model.ChannelHomeListDataModel.ChannelHomeListItem
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.HistoriesListDataModel
import uz.i_tv.core.model.RequestGetStatusModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.SelectionContentsData
import uz.i_tv.core.model.SelectionsDataModel
import uz.i_tv.core.model.StatusDataModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.model.stories.StoriesListDataModel
import uz.i_tv.core.model.user.UserDataModel
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.home.HomeContentDataSource
import uz.i_tv.core.repository.home.HomeRepository
import uz.i_tv.core.repository.home.StoriesListDataSource
import uz.i_tv.core.utils.SingleLiveEvent

/**
 * Home screen state. Each load function launches a collector in viewModelScope that maps Loading,
 * Success and Error onto the shared loading and errors from BaseViewModel. Only Success writes the
 * matching LiveData, so a failed reload keeps the last value, except for histories.
 */
class HomeFragmentVM(
    private val repository: HomeRepository,
    private val homeContentData: HomeContentDataSource,
    private val storiesList: StoriesListDataSource,
    private val libraryRepository: LibraryRepository
) : BaseViewModel() {

    // Holds the unread notification count
    private val currentPage = MutableLiveData<Int?>(null)
    private val popularChannels = MutableLiveData<List<ChannelHomeListItem>?>(null)
    private val statusEvent = SingleLiveEvent<StatusDataModel>()
    private val banners = MutableLiveData<List<BannerDataModel>>()
    private val user = MutableLiveData<UserDataModel>()
    private val stories = MutableLiveData<List<StoriesListDataModel>>()
    private val histories = MutableLiveData<HistoriesListDataModel?>()
    private val deleteSuccessEvent = SingleLiveEvent<Boolean>()
    private val selectionsList = MutableLiveData<List<SelectionContentsData>>()
    private val selectionsEvent = SingleLiveEvent<SelectionsDataModel>()

    suspend fun getVideoUrl(
        lastHistoryId: Int,
        videoId: Int,
        deviceUdid: String
    ): SharedFlow<Result<VideoFileDataModel>> {
        // Each call builds a new SharedFlow. Lazily starts the upstream request on the first
        // subscriber and keeps it alive for the life of viewModelScope. With replay = 0, a
        // subscriber that arrives after an emission does not see it.
        return libraryRepository.getVideoUrl(lastHistoryId,videoId,deviceUdid).shareIn(viewModelScope,started = SharingStarted.Lazily,replay = 0)
    }

    suspend fun loadGetStatus(model: RequestGetStatusModel): SharedFlow<Result<StatusDataModel?>> {
        // Same sharing as getVideoUrl: the request starts on the first subscriber and earlier
        // emissions are not replayed.
        return repository.getStatus(model).shareIn(viewModelScope,started = SharingStarted.Lazily,replay = 0)
    }

    /**
     * deleteSuccessEvent is set only on Success. histories is not reloaded here, so the caller
     * must refresh it if the list should drop the item.
     */
    fun deleteFromHistory(fileID: Int) = viewModelScope.launch {
        libraryRepository.deleteFromHistory(fileID).collect{
            when(it){
                is Result.Loading->{
                    mutableLoading.value = true
                }
                is Result.Success->{
                    mutableLoading.value = false
                    deleteSuccessEvent.value = true
                }
                is Result.Error->{
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun getBanners(): LiveData<List<BannerDataModel>> = banners

    fun getPopularChannels(): LiveData<List<ChannelHomeListItem>?> = popularChannels

    /**
     * cachedIn keeps loaded pages across collectors within viewModelScope. stateIn then gives
     * every collector PagingData.empty() first, until the pager emits.
     */
    private val storiesPagingFlow = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { storiesList.newInstance() }
    ).flow.cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    /**
     * One item per page, with the first load asking for key 1. Each page from homeContentData
     * therefore carries a single selection block.
     */
    private val selectionContentsFlow = Pager(
        config = PagingConfig(pageSize = 1, initialLoadSize = 1),
        initialKey = 1,
        pagingSourceFactory = { homeContentData.copy() }
    ).flow.cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())

    fun getSelectionContentsFlow() = selectionContentsFlow

    fun getDeleteSuccessEvent(): LiveData<Boolean> = deleteSuccessEvent

    fun getUser(): LiveData<UserDataModel> = user

    fun getHistories(): LiveData<HistoriesListDataModel?> = histories

    fun getCurrentPage(): LiveData<Int?> = currentPage

    fun getSelection(page: Int) = viewModelScope.launch {
        repository.getSelections(page)
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        // This copies only data and metaData from the response into a fresh
                        // SelectionsDataModel.
                        selectionsEvent.value = SelectionsDataModel(it.data.data.filterNotNull(), it.data.metaData)
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
    }

    fun getSelectionsEvent(): LiveData<SelectionsDataModel> = selectionsEvent

    fun getStoriesFlow() = storiesPagingFlow

    fun getStories(): LiveData<List<StoriesListDataModel>> = stories

    fun loadBanner() = viewModelScope.launch {
        repository.getBanners()
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        banners.value = it.data?.filterNotNull()
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
    }


    fun loadChannelList(
        moduleId: Int,
        categoryId: Int,
        page: Int
    ) = viewModelScope.launch {
        repository.getChannelList(moduleId, categoryId, page)
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        // Only the populars list from the response is kept. A null there clears
                        // popularChannels.
                        popularChannels.value = it.data.populars
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
    }

    /**
     * The property initializers above run before this block, and the launched collectors write to
     * those fields. viewModelScope dispatches immediately on the main thread, so any field these
     * loads use must stay declared above init.
     */
    init {
        loadGetMe()
        loadNotificationCount()
        loadChannelList(1, 1, 1)
        loadHistories(1)
    }

    fun loadGetMe() = viewModelScope.launch {
        repository.getMe()
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        user.value = it.data
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
    }

    fun loadHistories(page: Int) = viewModelScope.launch {
        repository.getHomeHistories(page)
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        // Only code 200 is handled. A Success with any other code leaves histories
                        // and errors unchanged.
                        when (it.data.code) {
                            200 -> {
                                val data = it.data.data
                                val metaData = it.data.metaData
                                // Both data and metaData must be present. A 200 response missing
                                // either one is reported as an error instead.
                                if (data != null && metaData != null) {
                                    histories.value = HistoriesListDataModel(
                                        data, metaData
                                    )
                                } else {
                                    // This branch only runs when code is 200, so the !! cannot
                                    // throw here.
                                    mutableErrors.value = ErrorModel(
                                        it.data.code!!, it.data.message
                                    )
                                }
                            }
                        }
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                        // This is cleared on failure so observers of the nullable histories see no
                        // list rather than stale data.
                        histories.value = null
                    }
                }
            }
    }

    fun loadNotificationCount() = viewModelScope.launch {
        repository.getNotificationCount()
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        currentPage.value = it.data.unreadCount
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
    }

    fun loadStoriesList() = viewModelScope.launch {
        repository.getStoriesList(100, 1)
            .collect {
                when (it) {
                    is Result.Loading -> {
                        mutableLoading.value = true
                    }

                    is Result.Success -> {
                        mutableLoading.value = false
                        stories.value = it.data?.filterNotNull()
                    }

                    is Result.Error -> {
                        mutableLoading.value = false
                        mutableErrors.value = it.error
                    }
                }
            }
    }
}
