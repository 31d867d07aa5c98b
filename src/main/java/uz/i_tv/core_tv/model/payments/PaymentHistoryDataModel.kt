/*
 * Gson model for one payment history row, which also implements Identifiable by supplying a
 * uniqueId.
 */
package uz.i_tv.core_tv.model.payments

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

@Keep
data class PaymentHistoryDataModel(
    @SerializedName("paymentAmount")
    val paymentAmount: Int,

    @SerializedName("paymentCurrency")
    val paymentCurrency: String,

    @SerializedName("paymentDate")
    val paymentDate: String,

    @SerializedName("paymentDescription")
    val paymentDescription: String,

    @SerializedName("paymentId")
    val paymentId: Int,

    @SerializedName("paymentType")
    val paymentType: String,
) : Identifiable {
    /**
     * Derived from paymentId, so two rows with the same paymentId get the same id. For example,
     * paymentId 42 yields "42".
     */
    override val uniqueId: String get() {
        return paymentId.toString()
    }
}
