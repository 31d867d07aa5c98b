package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import ui.list.Identifiable

/**
 * isSelected is a constructor var, so it takes part in equals, hashCode and copy; flipping it
 * changes equality.
 */
@Keep
data class ChannelsListDataModel(
    @c_2("channelId") val channelId: Int,
    @c_2("channelTitle") val channelTitle: String,
    @c_2("files") val files: Files,
    @c_2("moduleId") val moduleId: Int,
    @c_2("params") val params: Params,
    @c_2("paymentParams") val paymentParams: PaymentParams,
    @c_2("isSelected") var isSelected: Boolean = false
) : Identifiable {
    @Keep
    data class Files(
        @c_2("posterUrl") val posterUrl: String
    )

    @Keep
    data class Params(
        @c_2("ageLimit") val ageLimit: Int,
        @c_2("isFree") val isFree: Boolean,
        @c_2("qualityLabel") val qualityLabel: String?
    )

    @Keep
    data class PaymentParams(
        @c_2("paymentModuleId") val paymentModuleId: Int,
        @c_2("paymentType") val paymentType: String
    )

    /**
     * Channel 42 yields "42"; the id ignores isSelected.
     */
    override val uniqueId: String
        get() = channelId.toString()
}
