package uz.i_tv.core_tv.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import ui.list.Identifiable

@Keep
data class PaymentHistoryDataModel(
    @JsonFieldName("paymentAmount")
    val paymentAmount: Int,

    @JsonFieldName("paymentCurrency")
    val paymentCurrency: String,

    @JsonFieldName("paymentDate")
    val paymentDate: String,

    @JsonFieldName("paymentDescription")
    val paymentDescription: String,

    @JsonFieldName("paymentId")
    val paymentId: Int,

    @JsonFieldName("paymentType")
    val paymentType: String,
) : Identifiable {
    /**
     * The list identity comes from paymentId alone, so paymentId 42 gives "42".
     */
    override val uniqueId: String get() {
        return paymentId.toString()
    }
}
