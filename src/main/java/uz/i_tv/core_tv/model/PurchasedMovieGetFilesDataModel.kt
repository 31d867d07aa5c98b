package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PurchasedMovieGetFilesDataModel(
    @c_2("expiresAt") val expiresAt: String,
    @c_2("fileId") val fileId: Int,
    @c_2("files") val files: Files,
    @c_2("movieId") val movieId: Int,
    @c_2("qualityLabel") val qualityLabel: String
) {
    @Keep
    data class Files(
        @c_2("imageUrl") val imageUrl: String
    )
}
