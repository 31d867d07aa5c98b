package uz.i_tv.core.model.details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A trailer of a film: its file, length in seconds, preview image and video.
 */
@Keep
data class TrailerDataModel(
    @c_2("fileId") val fileId: Int?,
    @c_2("fileDuration") val fileDuration: Int?,
    @c_2("files") val files: Files?,
) {
    @Keep
    data class Files(
        @c_2("imageUrl") val imageUrl: String?,
        @c_2("videoUrl") val videoUrl: String?,
    )
}
