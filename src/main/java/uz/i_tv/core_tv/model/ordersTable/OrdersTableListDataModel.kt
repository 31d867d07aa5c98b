package uz.i_tv.core_tv.model.ordersTable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable because any of them may be absent; response is Any? since its shape is
 * not fixed here.
 */
@Keep
data class OrdersTableListDataModel(

    @JsonFieldName("comments")
    val comments: String?,

    @JsonFieldName("createdAt")
    val createdAt: String?,

    @JsonFieldName("response")
    val response: Any?,

    @JsonFieldName("status")
    val status: String?,

    @JsonFieldName("title")
    val title: String?

)
