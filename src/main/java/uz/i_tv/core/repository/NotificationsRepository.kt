/*
 * Fetches one notification by ID and marks all notifications read via NotificationApi, each call
 * wrapped by an inherited BaseRepo helper.
 */
package uz.i_tv.core.repository

import app.api.NotificationApi
import uz.i_tv.core.core.repo.BaseRepo

class NotificationsRepository constructor(
    private val notifApi: NotificationApi
): BaseRepo() {

    suspend fun notificationShow(notificationId:Int) = handle {
        notifApi.getNotification(notificationId)
    }

    suspend fun readAllNotifications() = handleX {
        notifApi.markAllNotificationsRead()
    }

}
