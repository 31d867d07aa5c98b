/*
 * Gson maps a notification JSON object onto this model, reading countReads into viewCounts and the
 * nested files and params objects into Files and Params, while @Keep stops shrinking from renaming
 * these reflected members.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class NotificationsDataModel(
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("files") val files: Files,
    @SerializedName("notificationDescription") val notificationDescription: String,
    @SerializedName("notificationId") val notificationId: Int,
    @SerializedName("notificationTitle") val notificationTitle: String,
    @SerializedName("notificationText") val notificationText: String,
    @SerializedName("params") val params: Params,
    @SerializedName("countReads") val viewCounts: String
) : Identifiable {

    /**
     * The list identity is the numeric notificationId as text, so 42 becomes "42".
     */
    override val uniqueId: String
        get() = notificationId.toString()

    @Keep
    data class Files(
        @SerializedName("imageUrl") val imageUrl: String
    )

    @Keep
    data class Params(
        @SerializedName("isRead") val isRead: Boolean
    )

}
