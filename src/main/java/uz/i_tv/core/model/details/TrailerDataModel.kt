package uz.i_tv.core.model.details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A trailer of a film: its file, length in seconds, preview image and video.
 */
@Keep
data class TrailerDataModel(
    @SerializedName("fileId") val fileId: Int?,
    @SerializedName("fileDuration") val fileDuration: Int?,
    @SerializedName("files") val files: Files?,
) {
    @Keep
    data class Files(
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("videoUrl") val videoUrl: String?,
    )
}
