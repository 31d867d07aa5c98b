package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * expiresAt is kept as a raw string; nothing here parses or checks it.
 */
@Keep
data class PurchasedMovieGetFilesDataModel(
    @field:JsonFieldName("expiresAt") val expiresAt: String,
    @field:JsonFieldName("fileId") val fileId: Int,
    @field:JsonFieldName("files") val files: Files,
    @field:JsonFieldName("movieId") val movieId: Int,
    @field:JsonFieldName("qualityLabel") val qualityLabel: String
) {
    /**
     * Same shape as NotificationsDataModel.Files but a separate type, so either can change alone.
     */
    @Keep
    data class Files(
        @field:JsonFieldName("imageUrl") val imageUrl: String
    )
}
