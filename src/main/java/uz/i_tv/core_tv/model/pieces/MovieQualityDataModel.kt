/*
 * Gson-mapped description of one playable quality of a movie: its file id, duration, last watched
 * position, preview image and whether it is free. The model and its nested Files and Params all
 * implement Serializable, because Java serialization also has to serialize each object a field
 * refers to.
 */
package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ui.list.Identifiable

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
) : Serializable, Identifiable {
    /**
     * Keyed by qualityLabel, so a null label becomes the string "null" through Kotlin's nullable
     * toString.
     */
    override val uniqueId: String
        get() = qualityLabel.toString()

    @Keep
    data class Files(
        @SerializedName("imageUrl")
        val imageUrl: String?
    ) : Serializable

    @Keep
    data class Params(
        @SerializedName("isFree")
        val isFree: Boolean?
    ) : Serializable
}
