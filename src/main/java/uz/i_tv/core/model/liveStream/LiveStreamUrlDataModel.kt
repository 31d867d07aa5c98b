package uz.i_tv.core.model.liveStream

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Where a live event is played from.
 */
@Keep
data class LiveStreamUrlDataModel(
    @c_2("files") val files: Files,
) {
    @Keep
    data class Files(
        @c_2("streamUrl") val streamUrl: String?,
    )
}
