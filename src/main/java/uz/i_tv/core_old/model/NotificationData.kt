/*
 * Reads one Notification from the JSON key message, and it may be null.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName

data class NotificationData(
    @SerializedName("message")
    var notification: Notification? = null
)
