package uz.i_tv.core.model.supports

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three fields are non-null, so each one must be supplied.
 */
@Keep
data class FAQRequestBody(
  @JsonFieldName("name") var name: String,
  @JsonFieldName("email") var email: String,
  @JsonFieldName("text") var text: String,
)
