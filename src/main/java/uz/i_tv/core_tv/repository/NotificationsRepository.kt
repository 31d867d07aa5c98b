/*
 * Exposes notification API calls as Result2 flows through BaseRepo: one notification by id, and
 * marking all notifications as read.
 */
package uz.i_tv.core_tv.repository

import app.network.api.NotificationApi
import kotlinx.coroutines.flow.Flow
import uz.i_tv.core_tv.core.repo.BaseRepo
import uz.i_tv.core_tv.model.NotificationsDataModel
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.Result2

class NotificationsRepository(private val notifApi: NotificationApi): BaseRepo() {
    suspend fun notificationShow(notificationId: Int): Flow<Result2<NotificationsDataModel>> {
        return handle {
            notifApi.showNotification(notificationId)
        }
    }

    suspend fun readAllNotifications(): Flow<Result2<ResponseBaseModel<Any?>>> {
        // Goes through handleX instead of handle, and the emitted value keeps the
        // ResponseBaseModel wrapper with an untyped payload.
        return handleX {
            notifApi.markAllNotificationsRead()
        }
    }
}
