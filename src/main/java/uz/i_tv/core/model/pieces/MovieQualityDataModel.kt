package uz.i_tv.core.model.pieces

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so callers must handle null for each one, including the nested files
 * and params.
 */
@Keep
data class MovieQualityDataModel(
    @c_2("fileDuration")
    val fileDuration: Int?,
    @c_2("fileId")
    val fileId: Int?,
    @c_2("files")
    val files: Files?,
    @c_2("lastPosition")
    val lastPosition: Int?,
    @c_2("movieId")
    val movieId: Int?,
    @c_2("params")
    val params: Params?,
    @c_2("qualityLabel")
    val qualityLabel: String?
) : Serializable {
    @Keep
    data class Files(
        @c_2("imageUrl")
        val imageUrl: String?
    ) : Serializable

    @Keep
    data class Params(
        @c_2("isFree")
        val isFree: Boolean?,
        @c_2("isDownloadable")
        val isDownloadable: Boolean?
    ) : Serializable
}
