/*
 * Holds a list of notifications together with the response's metadata.
 */
package uz.i_tv.core.model

data class NotificationListModel(
    val notificationList: List<NotificationsDataModel>,
    val metaData: ResponseBaseModel.MetaData
)
