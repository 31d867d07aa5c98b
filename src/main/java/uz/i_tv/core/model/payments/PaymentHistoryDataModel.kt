package uz.i_tv.core.model.payments

import androidx.annotation.Keep
import items.UniqueItem
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class PaymentHistoryDataModel(
    @field:c_2("paymentAmount")
    val paymentAmount: Int,
    @field:c_2("paymentCurrency")
    val paymentCurrency: String,
    @field:c_2("paymentDate")
    val paymentDate: String,
    @field:c_2("paymentDescription")
    val paymentDescription: String,
    @field:c_2("paymentId")
    val paymentId: Int,
    @field:c_2("paymentType")
    val paymentType: String
) : UniqueItem {
    /**
     * Identity comes from paymentId alone, so two entries sharing a paymentId count as one item.
     */
    override fun getUniqueId(): String {
        return paymentId.toString()
    }
}
