package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable, so readers must null-check each level, the two lists included.
 */
@Keep
data class ChannelHomeListDataModel(
    @c_2("populars") val populars: List<ChannelHomeListItem>?,
    @c_2("regulars") val regulars: List<ChannelHomeListItem>?
) {
    @Keep
    data class ChannelHomeListItem(
        @c_2("channelId") val channelId: Int?,
        @c_2("channelTitle") val channelTitle: String?,
        @c_2("files") val files: Files?,
        @c_2("moduleId") val moduleId: Int?,
        @c_2("params") val params: Params?,
        @c_2("paymentParams") val paymentParams: PaymentParams?
    )

    @Keep
    data class Files(
        @c_2("posterUrl") val posterUrl: String?
    )

    @Keep
    data class Params(
        @c_2("ageLimit") val ageLimit: Int?,
        @c_2("isFree") val isFree: Boolean?,
        @c_2("qualityLabel") val qualityLabel: String?
    )

    @Keep
    data class PaymentParams(
        @c_2("paymentModuleId") val paymentModuleId: Int?,
        @c_2("paymentType") val paymentType: String?
    )
}
