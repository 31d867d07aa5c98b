package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import kotlin.math.ceil

@Keep
data class ResponseBaseModel<Data>(
    @c_2("code")
    val code: Int?,
    @c_2("data")
    val data: Data,
    @c_2("language")
    val language: String?,
    @c_2("message")
    val message: String?,
    @c_2("meta")
    val metaData: MetaData?,
){
    /**
     * totalPages defaults to the ceiling of totalItems over itemsPerPage, so a partial last page
     * counts: 45 items at 10 per page give 5.
     */
    @Keep
    data class MetaData(
        @c_2("totalItems")
        val totalItems: Int,
        @c_2("itemsPerPage")
        val itemsPerPage: Int,
        @c_2("currentPage")
        val currentPage: Int,
        @c_2("totalPages")
        val totalPages: Int = ceil(totalItems.toDouble() / itemsPerPage).toInt()
    )
}
