/*
 * Gson-mapped model of one radio entry: its ids, number, title, poster file and payment details.
 * Every field is nullable because Gson leaves any key missing from the JSON as null.
 */
package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RadioDataModel(
    @SerializedName("files") val files: Files?,
    @SerializedName("moduleId") val moduleId: Int?,
    @SerializedName("paymentParams") val paymentParams: PaymentParams?,
    @SerializedName("radioId") val radioId: Int?,
    @SerializedName("radioNumber") val radioNumber: String?,
    @SerializedName("radioTitle") val radioTitle: String?,
) {
    @Keep
    data class Files(
        @SerializedName("posterUrl") val posterUrl: String?
    )

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId") val paymentModuleId: Int?,
        @SerializedName("paymentType") val paymentType: String?
    )
}
