package uz.i_tv.core_tv.model.pieces.series

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable and read-only, so each must be checked before use.
 */
@Keep
data class SerialDataModel(
    @JsonFieldName("episodeNumber") val episodeNumber: Int?,
    @JsonFieldName("episodeTitle") val episodeTitle: String?,
    @JsonFieldName("fileDuration") val fileDuration: Int?,
    @JsonFieldName("fileId") val fileId: Int?,
    @JsonFieldName("files") val files: Files?,
    @JsonFieldName("lastPosition") val lastPosition: Int?,
    @JsonFieldName("moduleId") val moduleId: Int?,
    @JsonFieldName("params") val params: Params?,
    @JsonFieldName("paymentModuleId") val paymentModuleId: Int?,
    @JsonFieldName("seasonId") val seasonId: Int?
) {
    @Keep
    data class Files(
        @JsonFieldName("imageUrl") val imageUrl: String?,
    )

    @Keep
    data class Params(
        @JsonFieldName("isFree") val isFree: Boolean?,
    )
}
