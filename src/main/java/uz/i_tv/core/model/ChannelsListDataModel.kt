/*
 * Gson-mapped channel entry for lists, with nested poster, parameter and payment objects. Unlike
 * the home list item, most fields here are declared non-null, and only qualityLabel stays
 * nullable.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class ChannelsListDataModel(
    @SerializedName("channelId") val channelId: Int,
    @SerializedName("channelTitle") val channelTitle: String,
    @SerializedName("files") val files: Files,
    @SerializedName("moduleId") val moduleId: Int,
    @SerializedName("params") val params: Params,
    @SerializedName("paymentParams") val paymentParams: PaymentParams,
    @SerializedName("isSelected") var isSelected: Boolean = false
) : Identifiable {
    @Keep
    data class Files(
        @SerializedName("posterUrl") val posterUrl: String
    )

    @Keep
    data class Params(
        @SerializedName("ageLimit") val ageLimit: Int,
        @SerializedName("isFree") val isFree: Boolean,
        @SerializedName("qualityLabel") val qualityLabel: String?
    )

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId") val paymentModuleId: Int,
        @SerializedName("paymentType") val paymentType: String
    )

    /**
     * The Identifiable key is the channel id as text, so channelId 42 gives "42".
     */
    override val uniqueId: String
        get() = channelId.toString()
}
