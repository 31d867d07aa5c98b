package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import kotlin.math.ceil

@Keep
data class ResponseBaseModel<Data>(
    @JsonFieldName("code")
    val code: Int?,
    @JsonFieldName("data")
    val data: Data,
    @JsonFieldName("language")
    val language: String?,
    @JsonFieldName("message")
    val message: String?,
    @JsonFieldName("meta")
    val metaData: MetaData?,
) {
    /**
     * If totalPages is omitted, it is derived from the other fields.
     */
    @Keep
    data class MetaData(
        @JsonFieldName("totalItems")
        val totalItems: Int,
        @JsonFieldName("itemsPerPage")
        val itemsPerPage: Int,
        @JsonFieldName("currentPage")
        val currentPage: Int,
        @JsonFieldName("totalPages")
        val totalPages: Int = ceil(totalItems.toDouble() / itemsPerPage.toDouble()).toInt()
    )
}
