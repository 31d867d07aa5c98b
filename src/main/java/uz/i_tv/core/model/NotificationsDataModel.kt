/*
 * Holds one notification as Gson builds it from JSON, each property filled from the key in its
 * SerializedName; nested Files and Params carry the image URL and read flag.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import items.UniqueItem
import com.google.gson.annotations.SerializedName

/**
 * The viewCounts property is read from the JSON key countReads, so renaming the property is
 * harmless but changing that key breaks the mapping.
 */
@Keep
data class NotificationsDataModel(
    @field:SerializedName("createdAt") val createdAt: String,
    @field:SerializedName("files") val files: Files,
    @field:SerializedName("notificationDescription") val notificationDescription: String,
    @field:SerializedName("notificationId") val notificationId: Int,
    @field:SerializedName("notificationTitle") val notificationTitle: String,
    @field:SerializedName("notificationText") val notificationText: String,
    @field:SerializedName("params") val params: Params,
    @field:SerializedName("countReads") val viewCounts: String,
    @field:SerializedName("shareUrl") val shareUrl: String
) : UniqueItem {
    @Keep
    data class Params(
        @field:SerializedName("isRead") val isRead: Boolean
    )

    @Keep
    data class Files(
        @field:SerializedName("imageUrl") val imageUrl: String
    )

    /**
     * The Int id becomes the string, so id 42 yields "42"; two notifications sharing an id get the
     * same unique id.
     */
    override fun getUniqueId(): String = notificationId.toString()
}
