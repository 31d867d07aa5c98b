/*
 * Gson-mapped payment record; every field is nullable and defaults to 0 or an empty string, with
 * date and cost kept as strings.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName

data class PaymentHistory(
    @SerializedName("paymentId")
    var paymentId: Int? = 0,
    @SerializedName("paymentType")
    var paymentType: String? = "",
    @SerializedName("paymentDate")
    var paymentDate: String? = "",
    @SerializedName("paymentDescription")
    var paymentDescription: String? = "",
    @SerializedName("paymentCost")
    var paymentCost: String? = ""
)
