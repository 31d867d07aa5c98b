package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * unreadCount is a non-null Int, so zero stands for no unread notifications.
 */
data class NotificationCountDataModel(
    @c_2("unreadCount")
    val unreadCount: Int
)
