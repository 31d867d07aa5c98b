/*
 * Gson reads one radio station from JSON into this model, which holds the same ids, title and
 * payment data as the list entry but has no status. Every class here is Serializable, so the whole
 * object can be written out together.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

@Keep
data class RadioShowDataModel(
    @SerializedName("files") val files: Files,
    @SerializedName("moduleId") val moduleId: Int,
    @SerializedName("paymentParams") val paymentParams: PaymentParams,
    @SerializedName("radioId") val radioId: Int,
    @SerializedName("radioTitle") val radioTitle: String,
    @SerializedName("radioNumber") val radioNumber: String
) : Serializable {
    /**
     * Unlike the list entry's Files, this one also carries streamUrl next to the poster.
     */
    @Keep
    data class Files(
        @SerializedName("posterUrl") val posterUrl: String,
        @SerializedName("streamUrl") val streamUrl: String
    ) : Serializable

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId") val paymentModuleId: Int,
        @SerializedName("paymentType") val paymentType: String
    ) : Serializable
}
