/*
 * Declares Retrofit calls for the notification count, marking all notifications read, fetching one
 * notification by id, and a paged notification list.
 */
package app.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import uz.i_tv.core.model.NotificationCountDataModel
import uz.i_tv.core.model.NotificationsDataModel
import uz.i_tv.core.model.ResponseBaseModel

interface NotificationApi {
    @GET("home/notifications/get-count")
    suspend fun getNotificationCount(): Response<ResponseBaseModel<NotificationCountDataModel>>

    /**
     * This POST carries no parameters or body fields, and its reply payload is left as Any.
     */
    @POST("home/notifications/read-all")
    suspend fun markAllNotificationsRead(): Response<ResponseBaseModel<Any>>

    @GET("home/notifications/show")
    suspend fun getNotification(@Query("notificationId") notificationId: Int): Response<ResponseBaseModel<NotificationsDataModel>>

    /**
     * Both paging values are required. itemsPerPage comes before page in the signature, so
     * positional calls must follow that order.
     */
    @GET("home/notifications/list")
    suspend fun getNotifications(
        @Query("itemsPerPage") itemsPerPage: Int,
        @Query("page") page: Int
    ): Response<ResponseBaseModel<List<NotificationsDataModel>>>
}
