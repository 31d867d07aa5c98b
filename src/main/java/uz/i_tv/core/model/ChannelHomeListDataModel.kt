/*
 * Gson-mapped home channel response split into populars and regulars groups, where each item
 * carries a channel's id, title, poster, module, age and free flags, and payment details. Every
 * field is nullable, so a missing JSON key leaves null and callers must check each level.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept from shrinking because Gson fills these classes by reflection.
 */
@Keep
data class ChannelHomeListDataModel(
    @SerializedName("populars") val populars: List<ChannelHomeListItem>?,
    @SerializedName("regulars") val regulars: List<ChannelHomeListItem>?
) {
    @Keep
    data class ChannelHomeListItem(
        @SerializedName("channelId") val channelId: Int?,
        @SerializedName("channelTitle") val channelTitle: String?,
        @SerializedName("files") val files: Files?,
        @SerializedName("moduleId") val moduleId: Int?,
        @SerializedName("params") val params: Params?,
        @SerializedName("paymentParams") val paymentParams: PaymentParams?
    )

    @Keep
    data class Files(
        @SerializedName("posterUrl") val posterUrl: String?
    )

    @Keep
    data class Params(
        @SerializedName("ageLimit") val ageLimit: Int?,
        @SerializedName("isFree") val isFree: Boolean?,
        @SerializedName("qualityLabel") val qualityLabel: String?
    )

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId") val paymentModuleId: Int?,
        @SerializedName("paymentType") val paymentType: String?
    )
}
