/*
 * Drives the user's library screen by loading three lists (view history, favorites, purchased) and
 * sending a request to clear favorites. Each action launches a coroutine in viewModelScope and
 * collects a flow of Result values from the repository. Loading sets the shared loadingEvent to
 * true, while Success and Error set it back to false. Failures and unusable responses go to
 * errorEvent as an ErrorModel. The list loaders read the page field when they run, so callers set
 * it through setPage first; the page value and loadedFlag are stored here for the caller to read
 * back.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.LibFavoritesListDataModel
import uz.i_tv.core.model.LibPurchasedListDataModel
import uz.i_tv.core.model.LibViewHistoryListDataModel
import uz.i_tv.core.model.RequestDeleteFavListModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.repository.LibraryRepository
import uz.i_tv.core.utils.SingleLiveEvent

class LibraryVM(
    private val libraryRepository: LibraryRepository,
) : BaseViewModel() {

    /**
     * This is exposed as read-only LiveData so that only this class posts values, and
     * loadFavotitesList fills it.
     */
    val favorites: LiveData<LibFavoritesListDataModel>
        get() = favoritesEvent

    /**
     * Filled by loadPurchased, and read-only outside this class.
     */
    val purchased: LiveData<LibPurchasedListDataModel>
        get() = purchasedEvent

    /**
     * A getter is used instead of an initializer because viewHistoryEvent is declared below; an
     * initializer here would read the field before it is set.
     */
    val viewHistory: LiveData<LibViewHistoryListDataModel>
        get() = viewHistoryEvent

    // History events
    private val viewHistoryEvent = SingleLiveEvent<LibViewHistoryListDataModel>()

    private val purchasedEvent = SingleLiveEvent<LibPurchasedListDataModel>()

    private val favoritesEvent = SingleLiveEvent<LibFavoritesListDataModel>()
    /**
     * Receives the whole response body when a clear request returns code 200.
     */
    private val clearResult = MutableLiveData<Any>()
    /**
     * Starts false and changes only through setLoadedFlag, so its meaning is whatever the caller
     * records.
     */
    private var loadedFlag = false
    private var refreshFlag = false
    /**
     * Starts at 1 and is passed unchanged to each list request; nothing in this class advances it.
     */
    private var page = 1
    private val loadingState = MutableLiveData(0)

    fun setPage(page : Int) {
        this.page = page
    }

    fun setLoadedFlag(loaded : Boolean) {
        loadedFlag = loaded
    }

    fun isLoadedFlag() : Boolean {
        return loadedFlag
    }

    fun isRefreshFlag() : Boolean {
        return refreshFlag
    }

    fun getPage() : Int {
        return page
    }

    /**
     * A code of 200 stores the response in clearResult, and any other code becomes an ErrorModel
     * with that code and the server message. For example, a Success carrying code 404 ends with
     * loading false and an error event holding 404.
     */
    fun loadClearFavList(requestDeleteFavListModel: RequestDeleteFavListModel): Job =
        viewModelScope.launch {
            libraryRepository.b(requestDeleteFavListModel).collect {
                if (it is Result.Loading) {
                    loadingEvent().value = true
                }
                if (it is Result.Success) {
                    loadingEvent().value = false

                    val code = it.data.code

                    when (code) {

                        200 -> clearResult.value = it.data

                        else -> {
                            errorEvent().value = ErrorModel(it.data.code!!, it.data.message)
                        }
                    }
                } else if (it is Result.Error) {
                    loadingEvent().value = false
                    errorEvent().value = it.error
                }
            }
        }

    /**
     * Get user Library History data
     */
    fun loadViewList(): Job =
        viewModelScope.launch {
            // Uses whatever value page holds when this coroutine runs.
            libraryRepository.e(page).collect {
                if (it is Result.Loading) {
                    loadingEvent().value = true
                }
                if (it is Result.Success) {
                    loadingEvent().value = false
                    val code = it.data.code

                    // Only 200 is handled, so any other code leaves loading off and posts neither
                    // data nor an error.
                    when (code) {
                        200 -> {

                            val data = it.data.data
                            val metaData = it.data.metaData

                            // The model needs both the item list and its paging metadata. If
                            // either is null, the response code and message are reported as an
                            // error instead.
                            if (data != null && metaData != null) {
                                viewHistoryEvent.value = LibViewHistoryListDataModel(data, metaData)
                            } else {
                                errorEvent().value = ErrorModel(it.data.code!!, it.data.message)
                            }
                        }
                    }
                } else if (it is Result.Error) {
                    loadingEvent().value = false
                    errorEvent().value = it.error
                }
            }
        }

    fun loadFavotitesList(): Job =
        viewModelScope.launch {
            // Handled the same way as loadViewList, with the built model posted to favoritesEvent.
            libraryRepository.c(page).collect {
                if (it is Result.Loading) {
                    loadingEvent().value = true
                }
                if (it is Result.Success) {
                    loadingEvent().value = false
                    val code = it.data.code

                    when (code) {
                        200 -> {

                            val data = it.data.data
                            val metaData = it.data.metaData

                            if (data != null && metaData != null) {
                                favoritesEvent.value = LibFavoritesListDataModel(data, metaData)
                            } else {
                                errorEvent().value = ErrorModel(it.data.code!!, it.data.message)
                            }
                        }
                    }
                } else if (it is Result.Error) {
                    loadingEvent().value = false
                    errorEvent().value = it.error
                }
            }
        }

    fun loadPurchased(): Job =
        viewModelScope.launch {
            // Handled the same way as loadViewList, with the built model posted to purchasedEvent.
            libraryRepository.d(page).collect {
                if (it is Result.Loading) {
                    loadingEvent().value = true
                }
                if (it is Result.Success) {
                    loadingEvent().value = false
                    val code = it.data.code

                    when (code) {
                        200 -> {
                            val data = it.data.data
                            val metaData = it.data.metaData

                            if (data != null && metaData != null) {
                                purchasedEvent.value = LibPurchasedListDataModel(data, metaData)
                            } else {
                                errorEvent().value = ErrorModel(it.data.code!!, it.data.message)
                            }
                        }
                    }
                } else if (it is Result.Error) {
                    loadingEvent().value = false
                    errorEvent().value = it.error
                }
            }
        }
}
