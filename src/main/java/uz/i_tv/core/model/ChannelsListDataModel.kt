package uz.i_tv.core.model

import androidx.annotation.Keep
import listitem.Identifiable

/**
 * isSelected is a constructor var, so it takes part in equals, hashCode and copy; flipping it
 * changes equality.
 */
@Keep
data class ChannelsListDataModel(
    @sa.c_2("channelId") val channelId: Int,
    @sa.c_2("channelTitle") val channelTitle: String,
    @sa.c_2("files") val files: Files,
    @sa.c_2("moduleId") val moduleId: Int,
    @sa.c_2("params") val params: Params,
    @sa.c_2("paymentParams") val paymentParams: PaymentParams,
    @sa.c_2("isSelected") var isSelected: Boolean = false
) : Identifiable {
    @Keep
    data class Files(
        @sa.c_2("posterUrl") val posterUrl: String
    )

    @Keep
    data class Params(
        @sa.c_2("ageLimit") val ageLimit: Int,
        @sa.c_2("isFree") val isFree: Boolean,
        @sa.c_2("qualityLabel") val qualityLabel: String?
    )

    @Keep
    data class PaymentParams(
        @sa.c_2("paymentModuleId") val paymentModuleId: Int,
        @sa.c_2("paymentType") val paymentType: String
    )

    /**
     * Channel 42 yields "42"; the id ignores isSelected.
     */
    override val uniqueId: String
        get() = channelId.toString()
}
