/*
 * Maps a trailer payload: a nullable file id plus a nested Files object holding a nullable video
 * URL.
 */
package uz.i_tv.core_tv.model.details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TrailerDataModel(
    @SerializedName("fileId") val fileId: Int?,
    @SerializedName("files") val files: Files?,
) {
    @Keep
    data class Files(@SerializedName("videoUrl") val videoUrl: String?)
}
