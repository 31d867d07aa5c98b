/*
 * Gson model of one episode, using read-only vals unlike the other models here, with nested Files
 * and Params objects for its image URL and free flag. Every field, nested ones too, is nullable,
 * so callers must handle absent JSON keys.
 */
package uz.i_tv.core_tv.model.pieces.series

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SerialDataModel(
    @SerializedName("episodeNumber") val episodeNumber: Int?,
    @SerializedName("episodeTitle") val episodeTitle: String?,
    @SerializedName("fileDuration") val fileDuration: Int?,
    @SerializedName("fileId") val fileId: Int?,
    @SerializedName("files") val files: Files?,
    @SerializedName("lastPosition") val lastPosition: Int?,
    @SerializedName("moduleId") val moduleId: Int?,
    @SerializedName("params") val params: Params?,
    @SerializedName("paymentModuleId") val paymentModuleId: Int?,
    @SerializedName("seasonId") val seasonId: Int?
) {
    @Keep
    data class Files(
        @SerializedName("imageUrl") val imageUrl: String?,
    )

    /**
     * Because isFree is a nullable Boolean, a missing key leaves null rather than false.
     */
    @Keep
    data class Params(
        @SerializedName("isFree") val isFree: Boolean?,
    )
}
