/*
 * Loads notification data for the notifications screens and exposes it as observable state.
 * loadNotification and loadReadAllNotifications each launch a coroutine in viewModelScope and
 * collect a repository flow of Result values. A Loading value switches on the loading indicator
 * inherited from the base class. A Success or Error value switches it off and posts either the
 * data or the error. notificationsFlow is built once, when the view model is created, and serves
 * the paged notification list.
 */
package uz.i_tv.player.ui.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import uz.i_tv.core.core.BaseViewModel
import uz.i_tv.core.model.NotificationsDataModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.repository.NotificationsRepository
import uz.i_tv.core.repository.notifications.NotificationsDataSource
import uz.i_tv.core.utils.SingleLiveEvent

class NotificationsVM(
    private val repository: NotificationsRepository,
    private val dataSource: NotificationsDataSource
) : BaseViewModel() {
    private val _notificationLiveData: SingleLiveEvent<NotificationsDataModel> =
        SingleLiveEvent<NotificationsDataModel>()
    val notificationLiveData: LiveData<NotificationsDataModel> get() = _notificationLiveData

    private val _readAllLiveData: MutableLiveData<ResponseBaseModel<Any>> = MutableLiveData()
    val readAllLiveData: LiveData<ResponseBaseModel<Any>> get() = _readAllLiveData

    /**
     * Returns the Job so a caller can cancel the load; postValue accepts values from background
     * threads, but if several are posted before the main thread runs, only the last one is
     * delivered.
     */
    fun loadNotification(notificationId: Int): Job = viewModelScope.launch {
        repository.notificationShow(notificationId).collect { result ->
            when (result) {
                is Result.Loading -> {
                    mutableLoading.postValue(true)
                }

                is Result.Success -> {
                    mutableLoading.postValue(false)
                    _notificationLiveData.postValue(result.data)
                }

                is Result.Error -> {
                    mutableLoading.postValue(false)
                    mutableErrors.postValue(result.error)
                }
            }
        }
    }

    /**
     * The response goes into a plain MutableLiveData, which keeps its last value and delivers it
     * again to each new observer.
     */
    fun loadReadAllNotifications(): Job = viewModelScope.launch {
        repository.readAllNotifications().collect { result ->
            when (result) {
                is Result.Loading -> {
                    mutableLoading.postValue(true)
                }

                is Result.Success -> {
                    mutableLoading.postValue(false)
                    _readAllLiveData.postValue(result.data)
                }

                is Result.Error -> {
                    mutableLoading.postValue(false)
                    mutableErrors.postValue(result.error)
                }
            }
        }
    }

    /**
     * Setting initialLoadSize to 20 makes the first load fetch one page of 20 items instead of
     * Paging's default of three page sizes. A new source is made from dataSource on each call,
     * because Paging needs a fresh PagingSource after every invalidation. cachedIn keeps the
     * loaded pages for as long as viewModelScope lives. stateIn starts collecting at the first
     * subscriber, keeps running after that, and holds empty PagingData until the first page
     * arrives.
     */
    val notificationsFlow: StateFlow<PagingData<NotificationsDataModel>> = Pager(
        config = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20
        ),
        pagingSourceFactory = {
            dataSource.copy()
        }
    ).flow.cachedIn(viewModelScope)
        .stateIn(viewModelScope, SharingStarted.Lazily, PagingData.empty())
}
