/*
 * Maps one payment record through Gson and exposes it as a UniqueItem keyed by paymentId.
 */
package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import items.UniqueItem
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentHistoryDataModel(
    @field:SerializedName("paymentAmount")
    val paymentAmount: Int,
    @field:SerializedName("paymentCurrency")
    val paymentCurrency: String,
    @field:SerializedName("paymentDate")
    val paymentDate: String,
    @field:SerializedName("paymentDescription")
    val paymentDescription: String,
    @field:SerializedName("paymentId")
    val paymentId: Int,
    @field:SerializedName("paymentType")
    val paymentType: String
) : UniqueItem {
    /**
     * Returns paymentId as decimal text, so 42 gives "42", and records sharing an id get equal
     * keys.
     */
    override fun getUniqueId(): String {
        return paymentId.toString()
    }
}
