package uz.i_tv.core_tv.model.supports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is non-null, so name, email and text must be set before sending.
 */
@Keep
data class FAQRequestBody(
    @field:JsonFieldName("name") var name: String,
    @field:JsonFieldName("email") var email: String,
    @field:JsonFieldName("text") var text: String,
)
