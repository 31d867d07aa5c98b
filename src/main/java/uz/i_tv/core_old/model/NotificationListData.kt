/*
 * Gson-mapped page of notifications: the message list, plus the unread count, page size and total
 * item count reported with it.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName

data class NotificationListData(
    @SerializedName("messages")
    var notifications: ArrayList<NotificationListItem>? = null,
    @SerializedName("not_read")
    var notReadMessages: Int = 0,
    @SerializedName("items_per_page")
    var itemsPerPage: Int = 0,
    @SerializedName("total_items")
    var totalItems: Int = 0
)
