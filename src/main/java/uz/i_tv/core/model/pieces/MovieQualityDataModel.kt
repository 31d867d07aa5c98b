/*
 * Gson-mapped model of one quality option for a movie, with duration, file and movie ids, last
 * position, a label, and nested image and flag objects. Every field is nullable, so callers must
 * null-check each one.
 */
package uz.i_tv.core.model.pieces

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class MovieQualityDataModel(
    @SerializedName("fileDuration")
    val fileDuration: Int?,
    @SerializedName("fileId")
    val fileId: Int?,
    @SerializedName("files")
    val files: Files?,
    @SerializedName("lastPosition")
    val lastPosition: Int?,
    @SerializedName("movieId")
    val movieId: Int?,
    @SerializedName("params")
    val params: Params?,
    @SerializedName("qualityLabel")
    val qualityLabel: String?
) : Serializable {
    /**
     * Files and Params are Serializable too, because Java serialization of the outer object throws
     * NotSerializableException on any field type that isn't.
     */
    @Keep
    data class Files(
        @SerializedName("imageUrl")
        val imageUrl: String?
    ) : Serializable

    @Keep
    data class Params(
        @SerializedName("isFree")
        val isFree: Boolean?,
        @SerializedName("isDownloadable")
        val isDownloadable: Boolean?
    ) : Serializable
}
