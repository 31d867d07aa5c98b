package uz.i_tv.core.model.ordersTable

import androidx.annotation.Keep
import items.UniqueItem as Identifiable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Property comments is bound to the JSON key "comment", not "comments".
 */
@Keep
data class OrdersTableListDataModel(
    @JsonFieldName("comment")
    val comments: String?,

    @JsonFieldName("createdAt")
    val createdAt: String?,

    @JsonFieldName("description")
    val description: String?,

    @JsonFieldName("status")
    val status: String?,

    @JsonFieldName("title")
    val title: String?,

    @JsonFieldName("orderId")
    val orderId: String?,

    @JsonFieldName("label")
    val label: String?,
) : Identifiable {
    override fun getUniqueId(): String {
        // A null orderId becomes the string "null", so all such rows share one id.
        return orderId.toString()
    }
}
