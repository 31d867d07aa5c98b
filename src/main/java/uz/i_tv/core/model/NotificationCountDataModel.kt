/*
 * Holds the unread notification count that Gson reads from the "unreadCount" key.
 */
package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName

data class NotificationCountDataModel(
    @SerializedName("unreadCount")
    val unreadCount: Int
)
