/*
 * Loads a paged notification list, a single notification and a mark-all-read request from the
 * repository, and exposes each result as LiveData for the UI. Each load method launches a
 * coroutine in viewModelScope and collects the repository flow. It maps the Loading, Success and
 * Error results onto the inherited loading and error LiveData. Only a Success whose response code
 * is 200 reaches the screen-specific LiveData. Other codes become an ErrorModel built from the
 * response code and message. The methods share no state besides these LiveData fields, so they can
 * be called in any order, and each call starts a new collection.
 */
package uz.i_tv.player.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import uz.i_tv.core.model.ErrorModel
import uz.i_tv.core.model.NotificationListModel
import uz.i_tv.core.model.NotificationsDataModel
import uz.i_tv.core.model.ResponseBaseModel
import uz.i_tv.core.model.Result
import uz.i_tv.core.repository.NotificationsRepository
import uz.i_tv.core.utils.SingleLiveEvent

class NotificationsVM(private val notificationsRepository: NotificationsRepository) : BaseViewModel() {

    /**
     * Written only when a 200 response carries both the list and its metadata.
     */
    private val notificationList = SingleLiveEvent<NotificationListModel>()
    fun getNotificationList() : LiveData<NotificationListModel> = notificationList

    /**
     * Nullable because a 200 response with no data body is still posted here as null.
     */
    private val notificationData = SingleLiveEvent<NotificationsDataModel?>()
    fun getNotificationData() : LiveData<NotificationsDataModel?> = notificationData

    /**
     * Holds the whole response body of the last successful mark-all-read call, not only its data.
     */
    private val readAllResponse = MutableLiveData<ResponseBaseModel<Any>>()
    fun getReadAllResponse(): LiveData<ResponseBaseModel<Any>> = readAllResponse


    /**
     * The Job is returned so the caller can cancel this collection; it also ends when
     * viewModelScope is cancelled.
     */
    fun loadNotificationsList(itemsPerPage: Int, page: Int): Job = viewModelScope.launch {
        notificationsRepository.getNotifications(itemsPerPage, page).collect { result ->
            when (result) {
                is Result.Loading -> {
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    if (result.data.code == 200) {
                        val data = result.data.data
                        val metaData = result.data.metaData

                        // If either part is missing, nothing is posted and no error is raised,
                        // although loading has already been set to false.
                        if (data != null && metaData != null) {
                            notificationList.value = NotificationListModel(data, metaData)
                        }
                    } else {
                        errorLiveData.value = ErrorModel(
                            result.data.code!!, result.data.message
                        )
                    }
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    // Error results already carry their own ErrorModel, which is passed through
                    // unchanged.
                    errorLiveData.value = result.error
                }
            }
        }
    }

    fun loadNotificationShow(notificationId: Int): Job = viewModelScope.launch {
        notificationsRepository.getNotification(notificationId).collect { result ->
            when (result) {
                is Result.Loading -> {
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    if (result.data.code == 200) {
                        notificationData.value = result.data.data

                    } else {
                        errorLiveData.value = ErrorModel(
                            result.data.code!!, result.data.message
                        )
                    }
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = result.error
                }
            }
        }
    }

    fun loadReadAllNotifications(): Job = viewModelScope.launch {
        notificationsRepository.readAllNotifications().collect { result ->
            when (result) {
                is Result.Loading -> {
                    loadingLiveData.value = true
                }

                is Result.Success -> {
                    loadingLiveData.value = false
                    if (result.data.code == 200) {

                        readAllResponse.value = result.data

                    } else {
                        errorLiveData.value = ErrorModel(
                            result.data.code!!, result.data.message
                        )
                    }
                }

                is Result.Error -> {
                    loadingLiveData.value = false
                    errorLiveData.value = result.error
                }
            }
        }
    }
}
