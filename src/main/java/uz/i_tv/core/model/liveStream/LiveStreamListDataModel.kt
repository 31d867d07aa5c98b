package uz.i_tv.core.model.liveStream

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * One live event in the list: its id, name and poster.
 */
@Keep
data class LiveStreamListDataModel(
    @c_2("streamId") val streamId: Int?,
    @c_2("streamName") val streamName: String?,
    @c_2("streamStarts") val streamStarts: Long,
    @c_2("files") val files: Files,
) {
    @Keep
    data class Files(
        @c_2("imageUrl") val imageUrl: String?,
        @c_2("largeImageUrl") val largeImageUrl: String?,
    )
}
