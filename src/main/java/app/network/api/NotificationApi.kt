/*
 * Declares Retrofit endpoints for notifications: a count, a paged list, a single notification by
 * ID, and a call that marks all of them as read.
 */
package app.network.api

import retrofit2.Response
import retrofit2.http.*
import uz.i_tv.core_tv.model.ResponseBaseModel
import uz.i_tv.core_tv.model.NotificationCount
import uz.i_tv.core_tv.model.NotificationsDataModel

interface NotificationApi {
    @GET("home/notifications/get-count")
    suspend fun getNotificationCount(): Response<ResponseBaseModel<NotificationCount>>

    @GET("home/notifications/list")
    suspend fun getNotifications(@Query("itemsPerPage") itemsPerPage: Int, @Query("page") page: Int): Response<ResponseBaseModel<List<NotificationsDataModel>>>

    /**
     * The payload is typed as nullable Any, the only nullable payload type in this interface.
     */
    @POST("home/notifications/read-all")
    suspend fun markAllNotificationsRead(): Response<ResponseBaseModel<Any?>>

    @GET("home/notifications/show")
    suspend fun showNotification(@Query("notificationId") notificationId: Int): Response<ResponseBaseModel<NotificationsDataModel>>
}
