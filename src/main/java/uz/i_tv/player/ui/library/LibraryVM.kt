/*
 * A view model for a library screen that serves paged lists of liked and purchased movies, watch
 * history, and actions that clear favourites or delete history entries. Each action method
 * launches a coroutine in viewModelScope that collects a repository flow of Result values. Loading
 * sets mutableLoading to true, and Success or Error set it back to false; errors go to
 * mutableErrors, and successes feed a private SingleLiveEvent that is exposed as read-only
 * LiveData. Video URLs are not pushed into state but returned to the caller as a shared flow.
 */
package uz.i_tv.player.ui.library

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.HistoriesListDataModel
import uz.i_tv.core.model.RequestDeleteFavListModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.player.VideoFileDataModel
import uz.i_tv.core.repository.DetailsRepository
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.repository.library.LikedMoviesDataSource
import uz.i_tv.core.repository.library.PurchasedMoviesDataSource
import uz.i_tv.core.utils.SingleLiveEvent

class LibraryVM(
    private val libraryRepository: LibraryRepository,
    private var repository: DetailsRepository,
    private val likedMoviesDataSource: LikedMoviesDataSource,
    private val purchasedMoviesDataSource: PurchasedMoviesDataSource
) :
    BaseViewModel() {

    /**
     * Pager calls this factory whenever it needs a new PagingSource, for example after
     * invalidation, so newInstance must return a fresh source each time. cachedIn keeps loaded
     * pages in viewModelScope across collectors. stateIn with Eagerly starts loading when the view
     * model is built and shows PagingData.empty() until the first page arrives.
     */
    val likedMovies = Pager(
        config = PagingConfig(pageSize = 10, initialLoadSize = 10)
    ) {
        likedMoviesDataSource.newInstance()
    }.flow.cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    /**
     * Built the same way as likedMovies: pages of 10, with an initial load of 10, cached and
     * started eagerly.
     */
    val purchasedMovies = Pager(
        config = PagingConfig(pageSize = 10, initialLoadSize = 10)
    ) {
        purchasedMoviesDataSource.newInstance()
    }.flow.cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Eagerly, PagingData.empty())

    /**
     * Each event pairs a private mutable SingleLiveEvent with a public LiveData getter, so only
     * this class can emit values.
     */
    private val clearFavListEvent = SingleLiveEvent<Any>()
    val clearFavList: LiveData<Any>
        get() = clearFavListEvent

    private val historiesEvent = SingleLiveEvent<HistoriesListDataModel>()
    val histories: LiveData<HistoriesListDataModel>
        get() = historiesEvent

    private val deleteOneSuccess = SingleLiveEvent<Boolean>()
    val deleteFromHistorySuccess: LiveData<Boolean>
        get() = deleteOneSuccess

    private val deleteAllSuccess = SingleLiveEvent<Boolean>()
    val deleteAllFromHistorySuccess: LiveData<Boolean>
        get() = deleteAllSuccess

    /**
     * With SharingStarted.Eagerly and a replay of 0, the upstream starts at once and keeps no past
     * values. A value emitted before the caller collects is therefore lost to that caller.
     */
    suspend fun getVideoUrl(id: Int, itvId: Int, hash: String): SharedFlow<Result<VideoFileDataModel>> {
        return libraryRepository.getVideoUrl(id, itvId, hash).shareIn(
            viewModelScope,
            SharingStarted.Eagerly,
            0
        )
    }

    fun loadClearFavList(requestDeleteFavListModel: RequestDeleteFavListModel) = viewModelScope.launch {
        // collectLatest cancels handling of an earlier value when a newer one arrives. On Success,
        // the payload is passed on unchanged as Any to clearFavList.
        libraryRepository.clearFavList(requestDeleteFavListModel).collectLatest {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    clearFavListEvent.value = it.data
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun loadHistories(page: Int) = viewModelScope.launch {
        libraryRepository.getHistories(page).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // Only response code 200 is handled. A Success with any other code turns
                    // loading off and emits nothing.
                    when (it.data.code) {
                        200 -> {
                            // A HistoriesListDataModel needs both the list and its metadata. If
                            // either is null, the response is reported as an ErrorModel carrying
                            // its code (200 on this path) and its message.
                            if (it.data.data != null && it.data.metaData != null) {
                                historiesEvent.value = HistoriesListDataModel(
                                    historyList = it.data.data!!,
                                    metaData = it.data.metaData!!
                                )
                            } else {
                                mutableErrors.value =
                                    ErrorModel(
                                        code = it.data.code!!,
                                        message = it.data.message
                                    )
                            }
                        }

                        else -> {}
                    }
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun deleteAllFromHistory() = viewModelScope.launch {
        libraryRepository.deleteAllFromHistory().collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // The success payload is not read; observers receive only true.
                    deleteAllSuccess.value = true
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }

    fun deleteFromHistory(fileID: Int) = viewModelScope.launch {
        libraryRepository.deleteFromHistory(fileID).collect {
            when (it) {
                is Result.Loading -> {
                    mutableLoading.value = true
                }

                is Result.Success -> {
                    mutableLoading.value = false
                    // As with deleteAllFromHistory, any Success emits true whatever the payload
                    // says about fileID.
                    deleteOneSuccess.value = true
                }

                is Result.Error -> {
                    mutableLoading.value = false
                    mutableErrors.value = it.error
                }
            }
        }
    }
}
