package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import ui.list.Identifiable

@Keep
data class NotificationsDataModel(
    @c_2("createdAt") val createdAt: String,
    @c_2("files") val files: Files,
    @c_2("notificationDescription") val notificationDescription: String,
    @c_2("notificationId") val notificationId: Int,
    @c_2("notificationTitle") val notificationTitle: String,
    @c_2("notificationText") val notificationText: String,
    @c_2("params") val params: Params,
    @c_2("countReads") val viewCounts: String
) : Identifiable {

    /**
     * List identity is the notification id as text, e.g. 42 becomes "42".
     */
    override val uniqueId: String
        get() = notificationId.toString()

    @Keep
    data class Files(
        @c_2("imageUrl") val imageUrl: String
    )

    @Keep
    data class Params(
        @c_2("isRead") val isRead: Boolean
    )

}
