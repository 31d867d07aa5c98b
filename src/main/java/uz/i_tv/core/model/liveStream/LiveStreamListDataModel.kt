/*
 * A list entry for a live event, with no price or purchase flags. Its Files type repeats the
 * detail model's two image fields as a separate type.
 */
package uz.i_tv.core.model.liveStream

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One live event in the list: its id, name and poster.
 */
@Keep
data class LiveStreamListDataModel(
    @SerializedName("streamId") val streamId: Int?,
    @SerializedName("streamName") val streamName: String?,
    @SerializedName("streamStarts") val streamStarts: Long,
    @SerializedName("files") val files: Files,
) {
    /**
     * The event's two poster addresses. Either one can be null.
     */
    @Keep
    data class Files(
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("largeImageUrl") val largeImageUrl: String?,
    )
}
