/*
 * Gson target for an error payload; every field is nullable, so absent JSON keys become null.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseErrorModel(
    @field:SerializedName("code") val code: Int?,
    @field:SerializedName("language") val language: String?,
    @field:SerializedName("message") val message: String?
)
