package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops shrinking from removing or renaming this class and its members, so the declared
 * property names survive release builds.
 */
@Keep
data class ChannelDataModel(
    @field:c_2("channelId")
    val channelId: Int,
    @field:c_2("channelTitle")
    val channelTitle: String,
    @field:c_2("shareUrl")
    val shareUrl: String?,
    @field:c_2("files")
    val files: Files,
    @field:c_2("moduleId")
    val moduleId: Int,
    @field:c_2("params")
    val params: Params,
    @field:c_2("paymentParams")
    val paymentParams: PaymentParams,
    @field:c_2("channelDescription")
    val channelDescription: String
) {
    @Keep
    data class Files(
        @field:c_2("posterUrl")
        val posterUrl: String,
        @field:c_2("streamUrl")
        val streamUrl: String,
        @field:c_2("timeshiftUrl")
        val timeshiftUrl: String
    )

    /**
     * qualityLabel is typed Any here but String? in the home list model, so reading it needs a
     * type check or cast.
     */
    @Keep
    data class Params(
        @field:c_2("ageLimit")
        val ageLimit: Int,
        @field:c_2("isFree")
        val isFree: Boolean,
        @field:c_2("qualityLabel")
        val qualityLabel: Any
    )

    @Keep
    data class PaymentParams(
        @field:c_2("paymentModuleId")
        val paymentModuleId: Int,
        @field:c_2("paymentType")
        val paymentType: String
    )
}
