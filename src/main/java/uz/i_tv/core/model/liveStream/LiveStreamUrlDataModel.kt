package uz.i_tv.core.model.liveStream

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Where a live event is played from.
 */
@Keep
data class LiveStreamUrlDataModel(
    @SerializedName("files") val files: Files,
) {
    @Keep
    data class Files(
        @SerializedName("streamUrl") val streamUrl: String?,
    )
}
