package uz.i_tv.core_tv.model.pieces.series

import android.net.Uri
import androidx.annotation.Keep
import ui.list.Identifiable as UniqueIdentifiable
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class SeriesDataModel(
    @JsonFieldName("episodeNumber") var episodeNumber: Int?,
    @JsonFieldName("episodeTitle") var episodeTitle: String?,
    @JsonFieldName("fileDuration") var fileDuration: Int?,
    @JsonFieldName("fileId") var fileId: Int?,
    @JsonFieldName("files") var files: Files?,
    @JsonFieldName("lastPosition") var lastPosition: Int?,
    @JsonFieldName("moduleId") var moduleId: Int?,
    @JsonFieldName("params") var params: Params?,
    @JsonFieldName("paymentModuleId") var paymentModuleId: Int?,
    @JsonFieldName("seasonId") var seasonId: Int?,
    @JsonFieldName("publishTime") var publishTime: Long? = null,
    @JsonFieldName("isSelected") var isSelected: Boolean = false,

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

    @Keep
    data class Params(
        @JsonFieldName("isFree") var isFree: Boolean?,
        @JsonFieldName("isDownloadable") var isDownloadable: Boolean?
    )

    @Keep
    data class Files(
        @JsonFieldName("imageUrl") var imageUrl: String?
    )
}
