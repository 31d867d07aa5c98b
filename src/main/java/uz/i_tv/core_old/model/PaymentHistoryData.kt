/*
 * Gson-mapped page of payment records; the list has no default, so Kotlin callers must pass it
 * when constructing.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName

data class PaymentHistoryData(
    @SerializedName("total_items")
    var totalItems: Int? = 0,
    @SerializedName("items_per_page")
    var itemsPerPage: Int? = 0,
    @SerializedName("paymentsHistory")
    var paymentsHistory: ArrayList<PaymentHistory>?
)
