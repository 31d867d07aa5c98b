package uz.i_tv.core_tv.model.supports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are nullable; read queryId with a null check.
 */
@Keep
data class FAQResponseBody(
    @field:JsonFieldName("queryId") var queryId: Int?,
    @field:JsonFieldName("userEmail") var userEmail: String?,
)
