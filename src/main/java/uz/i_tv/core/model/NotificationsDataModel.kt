package uz.i_tv.core.model

import androidx.annotation.Keep
import items.UniqueItem as Identifiable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * viewCounts is read from the JSON key countReads, not from a key matching its own name.
 */
@Keep
data class NotificationsDataModel(
    @field:JsonFieldName("createdAt") val createdAt: String,
    @field:JsonFieldName("files") val files: Files,
    @field:JsonFieldName("notificationDescription") val notificationDescription: String,
    @field:JsonFieldName("notificationId") val notificationId: Int,
    @field:JsonFieldName("notificationTitle") val notificationTitle: String,
    @field:JsonFieldName("notificationText") val notificationText: String,
    @field:JsonFieldName("params") val params: Params,
    @field:JsonFieldName("countReads") val viewCounts: String,
    @field:JsonFieldName("shareUrl") val shareUrl: String
) : Identifiable {
    @Keep
    data class Params(
        @field:JsonFieldName("isRead") val isRead: Boolean
    )

    @Keep
    data class Files(
        @field:JsonFieldName("imageUrl") val imageUrl: String
    )

    /**
     * The unique id rests on notificationId alone, so two notifications with equal ids count as
     * one item whatever their other fields hold.
     */
    override fun getUniqueId(): String = notificationId.toString()
}
