/*
 * Gson model for a purchased movie's file entry, holding its expiry text, file and movie ids,
 * quality label and a nested Files object with only an image URL.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PurchasedMovieGetFilesDataModel(
    @SerializedName("expiresAt") val expiresAt: String,
    @SerializedName("fileId") val fileId: Int,
    @SerializedName("files") val files: Files,
    @SerializedName("movieId") val movieId: Int,
    @SerializedName("qualityLabel") val qualityLabel: String
) {
    @Keep
    data class Files(
        @SerializedName("imageUrl") val imageUrl: String
    )
}
