/*
 * Describes one purchased movie file as Gson reads it from JSON: file and movie ids, quality
 * label, an expiry kept as a raw string, and a nested Files object holding the image URL.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchasedMovieGetFilesDataModel(
    @field:SerializedName("expiresAt") val expiresAt: String,
    @field:SerializedName("fileId") val fileId: Int,
    @field:SerializedName("files") val files: Files,
    @field:SerializedName("movieId") val movieId: Int,
    @field:SerializedName("qualityLabel") val qualityLabel: String
) {
    @Keep
    data class Files(
        @field:SerializedName("imageUrl") val imageUrl: String
    )
}
