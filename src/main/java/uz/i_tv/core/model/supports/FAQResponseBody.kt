package uz.i_tv.core.model.supports

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are nullable, so callers must handle either being absent.
 */
@Keep
data class FAQResponseBody(
  @JsonFieldName("queryId") var queryId: Int?,
  @JsonFieldName("userEmail") var userEmail: String?,
)
