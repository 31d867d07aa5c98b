/*
 * Wraps the unread notification count that Gson reads from the unreadCount key, and stays 0 when
 * the key is absent.
 */
package uz.i_tv.core_tv.model

import com.google.gson.annotations.SerializedName

class NotificationCount {

    @SerializedName("unreadCount")
    var unreadCount: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationCount) return false

        if (unreadCount != other.unreadCount) return false

        return true
    }

    override fun hashCode(): Int {
        // The count itself is the hash, which matches equals comparing only this field.
        return unreadCount
    }

    override fun toString(): String {
        return "NotificationCountDataModel(unreadCount=$unreadCount)"
    }
}
