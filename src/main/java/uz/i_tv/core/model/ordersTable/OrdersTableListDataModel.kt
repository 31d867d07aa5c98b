/*
 * Holds one order row that Gson reads, and exposes orderId as its UniqueItem key.
 */
package uz.i_tv.core.model.ordersTable

import androidx.annotation.Keep
import items.UniqueItem
import com.google.gson.annotations.SerializedName

@Keep
data class OrdersTableListDataModel(
    @SerializedName("comment")
    val comments: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("orderId")
    val orderId: String?,

    @SerializedName("label")
    val label: String?,
) : UniqueItem {
    override fun getUniqueId(): String {
        // toString on a null orderId returns the text "null", so orders without an id all share
        // that key.
        return orderId.toString()
    }
}
