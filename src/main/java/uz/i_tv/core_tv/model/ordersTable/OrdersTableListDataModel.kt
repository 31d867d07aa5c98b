/*
 * Gson model for one order entry. Every field is nullable, so JSON keys that are missing become
 * null.
 */
package uz.i_tv.core_tv.model.ordersTable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Because response is typed Any?, Gson fills it with whatever structure the JSON holds under that
 * key, such as an object, list, string or number.
 */
@Keep
data class OrdersTableListDataModel(

    @SerializedName("comments")
    val comments: String?,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("response")
    val response: Any?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("title")
    val title: String?

)
