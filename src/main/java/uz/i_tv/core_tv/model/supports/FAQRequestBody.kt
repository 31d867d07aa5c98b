/*
 * Non-null name, email and text, written by Gson under those same JSON keys.
 */
package uz.i_tv.core_tv.model.supports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FAQRequestBody(
    @field:SerializedName("name") var name: String,
    @field:SerializedName("email") var email: String,
    @field:SerializedName("text") var text: String,
)
