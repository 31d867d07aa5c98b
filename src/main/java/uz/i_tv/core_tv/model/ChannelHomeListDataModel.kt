/*
 * Holds the home-screen channel lists, split into populars and regulars, as Gson reads them from
 * JSON. Each entry is a slimmer channel record in which every field is nullable, so a missing key
 * leaves null instead of a value.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelHomeListDataModel(
    @field:SerializedName("populars")
    val populars: List<ChannelHomeListItem>?,
    @field:SerializedName("regulars")
    val regulars: List<ChannelHomeListItem>?
) {
    @Keep
    data class ChannelHomeListItem(
        @field:SerializedName("channelId")
        val channelId: Int?,
        @field:SerializedName("channelTitle")
        val channelTitle: String?,
        @field:SerializedName("files")
        val files: Files?,
        @field:SerializedName("moduleId")
        val moduleId: Int?,
        @field:SerializedName("params")
        val params: Params?,
        @field:SerializedName("paymentParams")
        val paymentParams: PaymentParams?
    )

    /**
     * Only posterUrl is mapped here, so Gson ignores any other keys inside the JSON files object.
     */
    @Keep
    data class Files(
        @field:SerializedName("posterUrl")
        val posterUrl: String?
    )

    /**
     * Here qualityLabel is typed String?, while the full channel model types it as Any.
     */
    @Keep
    data class Params(
        @field:SerializedName("ageLimit")
        val ageLimit: Int?,
        @field:SerializedName("isFree")
        val isFree: Boolean?,
        @field:SerializedName("qualityLabel")
        val qualityLabel: String?
    )

    @Keep
    data class PaymentParams(
        @field:SerializedName("paymentModuleId")
        val paymentModuleId: Int?,
        @field:SerializedName("paymentType")
        val paymentType: String?
    )
}
