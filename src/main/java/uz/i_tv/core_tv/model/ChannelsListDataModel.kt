/*
 * Holds one channel entry that Gson fills from JSON. The SerializedName strings fix the key names,
 * and the nested files, params and payment objects hold their own fields. uniqueId exposes the
 * channel id as text.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

/**
 * Keep stops code shrinking from removing or renaming these members, which Gson reaches by
 * reflection. isSelected is the only mutable field.
 */
@Keep
data class ChannelsListDataModel(
    @SerializedName("channelId")
    val channelId: Int,

    @SerializedName("channelTitle")
    val channelTitle: String,

    @SerializedName("files")
    val files: Files,

    @SerializedName("moduleId")
    val moduleId: Int,

    @SerializedName("params")
    val params: Params,

    @SerializedName("paymentParams")
    val paymentParams: PaymentParams,

    @SerializedName("isSelected")
    var isSelected : Boolean = false,

    @SerializedName("categoryId")
    val categoryId: Int = 0
) : Identifiable {

    @Keep
    data class Files(
        @SerializedName("posterUrl")
        val posterUrl: String,
    )

    @Keep
    data class Params(
        @SerializedName("ageLimit")
        val ageLimit: Int,

        @SerializedName("isFree")
        val isFree: Boolean,

        @SerializedName("qualityLabel")
        val qualityLabel: String?
    )

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId")
        val paymentModuleId: Int,

        @SerializedName("paymentType")
        val paymentType: String

    )

    /**
     * Converts channelId to text, so id 42 gives "42".
     */
    override val uniqueId: String
        get() = channelId.toString()
}
