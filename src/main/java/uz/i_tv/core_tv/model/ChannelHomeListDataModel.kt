package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both lists are nullable, so check each for null before iterating; null and an empty list are
 * separate states.
 */
@Keep
data class ChannelHomeListDataModel(
    @field:c_2("populars")
    val populars: List<ChannelHomeListItem>?,
    @field:c_2("regulars")
    val regulars: List<ChannelHomeListItem>?
) {
    /**
     * Unlike ChannelDataModel, every field here is nullable, so an item may lack its id or title.
     */
    @Keep
    data class ChannelHomeListItem(
        @field:c_2("channelId")
        val channelId: Int?,
        @field:c_2("channelTitle")
        val channelTitle: String?,
        @field:c_2("files")
        val files: Files?,
        @field:c_2("moduleId")
        val moduleId: Int?,
        @field:c_2("params")
        val params: Params?,
        @field:c_2("paymentParams")
        val paymentParams: PaymentParams?
    )

    @Keep
    data class Files(
        @field:c_2("posterUrl")
        val posterUrl: String?
    )

    @Keep
    data class Params(
        @field:c_2("ageLimit")
        val ageLimit: Int?,
        @field:c_2("isFree")
        val isFree: Boolean?,
        @field:c_2("qualityLabel")
        val qualityLabel: String?
    )

    @Keep
    data class PaymentParams(
        @field:c_2("paymentModuleId")
        val paymentModuleId: Int?,
        @field:c_2("paymentType")
        val paymentType: String?
    )
}
