/*
 * Supplies the notification screens with data: a shared paged flow of notifications built from
 * NotificationsDataSource, a one-off fetch of a single notification, and a mark-all-read request.
 * Both one-off requests collect a repository flow of Result2 in viewModelScope through an inner
 * collector. Each collector maps Empty to loading true, Success to loading false plus a LiveData
 * update, and Error to loading false plus errorState. Callers start a request with
 * getNotificationData or loadReadAllNotifications and read its result from getNotifications or
 * getReadAllResult. The loading and errorState values from BaseViewModel are shared by both
 * requests.
 */
package uz.i_tv.player_tv.ui.page_notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.settings.SingleLiveEvent
import uz.i_tv.core_tv.core.BaseViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import uz.i_tv.core_tv.model.NotificationsDataModel
import uz.i_tv.core_tv.model.Result2
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.repository.NotificationsRepository
import uz.i_tv.core_tv.repository.notifications.NotificationsDataSource

class NotificationVM(
    private val dataSource: NotificationsDataSource,
    private val notificationsRepository: NotificationsRepository
) : BaseViewModel() {
    /**
     * Written only by GetNotificationDataCollector on Success and handed out read-only by
     * getNotifications.
     */
    private val notificationLiveData = SingleLiveEvent<NotificationsDataModel>()
    /**
     * Paging needs a fresh PagingSource for each generation, so the factory returns a copy instead
     * of reusing one instance. shareIn starts on the first collector and runs until viewModelScope
     * ends; with replay 1, a later collector also receives the latest PagingData on subscribing.
     */
    private val notificationsFlow = Pager(
        config = PagingConfig(pageSize = 40, initialLoadSize = 40),
        pagingSourceFactory = { dataSource.newInstance() }
    ).flow.cachedIn(viewModelScope).shareIn(viewModelScope, SharingStarted.Lazily, 1)

    fun getNotifications(): LiveData<NotificationsDataModel> = notificationLiveData

    /**
     * Each call launches its own collection and nothing cancels an earlier one, so with two calls
     * in flight the last Success to arrive sets the LiveData.
     */
    fun getNotificationData(notificationId: Int) = viewModelScope.launch {
        notificationsRepository.notificationShow(notificationId).collect(GetNotificationDataCollector())
    }

    private inner class GetNotificationDataCollector : FlowCollector<Result2<NotificationsDataModel>> {
        /**
         * This runs in the collecting coroutine, which viewModelScope puts on the main dispatcher,
         * so LiveData .value can be set directly.
         */
        override suspend fun emit(value: Result2<NotificationsDataModel>) {
            when (value) {
                is Result2.Empty -> {
                    loading.value = true
                }
                is Result2.Success -> {
                    loading.value = false
                    notificationLiveData.value = value.data
                }
                is Result2.Error -> {
                    loading.value = false
                    errorState.value = value.error
                }
            }
        }
    }

    /**
     * Every call returns the same shared flow, so all collectors see one paging stream instead of
     * each starting its own Pager.
     */
    fun getNotificationsFlow() = notificationsFlow

    private val readAllLiveData = SingleLiveEvent<ResponseBaseModel<Any?>>()

    fun getReadAllResult(): LiveData<ResponseBaseModel<Any?>> = readAllLiveData

    /**
     * As with getNotificationData, repeated calls run side by side and each can write
     * readAllLiveData and loading.
     */
    fun loadReadAllNotifications() = viewModelScope.launch {
        notificationsRepository.readAllNotifications().collect(ReadAllNotificationsCollector())
    }

    private inner class ReadAllNotificationsCollector : FlowCollector<Result2<ResponseBaseModel<Any?>>> {
        override suspend fun emit(value: Result2<ResponseBaseModel<Any?>>) {
            when (value) {
                is Result2.Empty -> loading.value = true
                is Result2.Success -> {
                    loading.value = false
                    readAllLiveData.value = value.data
                }
                is Result2.Error -> {
                    loading.value = false
                    errorState.value = value.error
                }
            }
        }
    }
}
