/*
 * Describes one channel as Gson reads it from JSON, with the nested Files, Params and
 * PaymentParams objects filled from JSON objects under the keys given in SerializedName. The
 * @field: target puts each annotation on the backing field, which is where Gson looks. @Keep stops
 * shrinking from removing or renaming these classes, since Gson finds them by reflection.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ChannelDataModel(
    @field:SerializedName("channelId")
    val channelId: Int,
    @field:SerializedName("channelTitle")
    val channelTitle: String,
    @field:SerializedName("shareUrl")
    val shareUrl: String?,
    @field:SerializedName("files")
    val files: Files,
    @field:SerializedName("moduleId")
    val moduleId: Int,
    @field:SerializedName("params")
    val params: Params,
    @field:SerializedName("paymentParams")
    val paymentParams: PaymentParams,
    @field:SerializedName("channelDescription")
    val channelDescription: String
) {
    @Keep
    data class Files(
        @field:SerializedName("posterUrl")
        val posterUrl: String,
        @field:SerializedName("streamUrl")
        val streamUrl: String,
        @field:SerializedName("timeshiftUrl")
        val timeshiftUrl: String
    )

    /**
     * qualityLabel is typed Any, so Gson stores whatever JSON type arrives: a string becomes a
     * String, a number becomes a Double and an object becomes a map.
     */
    @Keep
    data class Params(
        @field:SerializedName("ageLimit")
        val ageLimit: Int,
        @field:SerializedName("isFree")
        val isFree: Boolean,
        @field:SerializedName("qualityLabel")
        val qualityLabel: Any
    )

    @Keep
    data class PaymentParams(
        @field:SerializedName("paymentModuleId")
        val paymentModuleId: Int,
        @field:SerializedName("paymentType")
        val paymentType: String
    )
}
