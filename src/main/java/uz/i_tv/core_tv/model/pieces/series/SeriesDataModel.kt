/*
 * Maps one episode from JSON into a mutable holder. Served fields carry SerializedName keys, while
 * publishTime, isSelected and the download fields have defaults, so a constructor call can leave
 * them out. The nested Params and Files types hold the two flags and the image URL, each nullable.
 */
package uz.i_tv.core_tv.model.pieces.series

import android.net.Uri
import androidx.annotation.Keep
import ui.list.Identifiable as UniqueIdentifiable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a var in the primary constructor, so equals and hashCode change when
 * isSelected or any download field is updated, while uniqueId does not.
 */
@Keep
data class SeriesDataModel(
    @SerializedName("episodeNumber") var episodeNumber: Int?,
    @SerializedName("episodeTitle") var episodeTitle: String?,
    @SerializedName("fileDuration") var fileDuration: Int?,
    @SerializedName("fileId") var fileId: Int?,
    @SerializedName("files") var files: Files?,
    @SerializedName("lastPosition") var lastPosition: Int?,
    @SerializedName("moduleId") var moduleId: Int?,
    @SerializedName("params") var params: Params?,
    @SerializedName("paymentModuleId") var paymentModuleId: Int?,
    @SerializedName("seasonId") var seasonId: Int?,
    @SerializedName("publishTime") var publishTime: Long? = null,
    @SerializedName("isSelected") var isSelected: Boolean = false,

    var downloadState: Int? = null,
    var downloadedPercent: Float? = null,
    var downloadedBytes: Long? = null,
    var downloadSize: String? = null,
    var downloadUri: Uri? = null,
) : UniqueIdentifiable {
    /**
     * Identity rests only on the episode number. A null number yields the string "null", and the
     * same number in different seasons gives the same id.
     */
    override val uniqueId: String
        get() = episodeNumber.toString()

    /**
     * Both flags are nullable, so null stands apart from false.
     */
    @Keep
    data class Params(
        @SerializedName("isFree") var isFree: Boolean?,
        @SerializedName("isDownloadable") var isDownloadable: Boolean?
    )

    @Keep
    data class Files(
        @SerializedName("imageUrl") var imageUrl: String?
    )
}
