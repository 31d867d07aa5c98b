/*
 * Gson maps a channel entry into nested files, params and payment params objects. Each class is
 * marked @Keep so its field names survive shrinking.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelDataModel(
    @SerializedName("channelId") val channelId: Int,
    @SerializedName("channelTitle") val channelTitle: String,
    @SerializedName("shareUrl") val shareUrl: String?,
    @SerializedName("files") val files: Files,
    @SerializedName("moduleId") val moduleId: Int,
    @SerializedName("params") val params: Params,
    @SerializedName("paymentParams") val paymentParams: PaymentParams
) {
    /**
     * Holds the poster, live stream and timeshift addresses; all three are declared non-null.
     */
    @Keep
    data class Files(
        @SerializedName("posterUrl") val posterUrl: String,
        @SerializedName("streamUrl") val streamUrl: String,
        @SerializedName("timeshiftUrl") val timeshiftUrl: String,
    )

    /**
     * qualityLabel is typed Any, so Gson stores whatever JSON arrives: a String, Double, map or
     * list.
     */
    @Keep
    data class Params(
        @SerializedName("ageLimit") val ageLimit: Int,
        @SerializedName("isFree") val isFree: Boolean,
        @SerializedName("qualityLabel") val qualityLabel: Any
    )

    /**
     * paymentType stays a raw string, and nothing here maps it to fixed values.
     */
    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId") val paymentModuleId: Int,
        @SerializedName("paymentType") val paymentType: String
    )
}
