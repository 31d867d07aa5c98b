/*
 * Holds a parsed JSON response whose payload type is the generic Data, alongside a status code,
 * language, message and optional paging metadata, each field mapped by its Gson serialized name.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlin.math.ceil

@Keep
data class ResponseBaseModel<Data>(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("data")
    val data: Data,
    @SerializedName("language")
    val language: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("meta")
    val metaData: MetaData?,
){
    /**
     * totalPages defaults to totalItems divided by itemsPerPage and rounded up, so 45 items at 10
     * per page give 5; an itemsPerPage of zero yields Int.MAX_VALUE.
     */
    @Keep
    data class MetaData(
        @SerializedName("totalItems")
        val totalItems: Int,
        @SerializedName("itemsPerPage")
        val itemsPerPage: Int,
        @SerializedName("currentPage")
        val currentPage: Int,
        @SerializedName("totalPages")
        val totalPages: Int = ceil(totalItems.toDouble() / itemsPerPage).toInt()
    )
}
