package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so check code and message before using them.
 */
@Keep
data class BaseErrorModel(
    @field:c_2("code") val code: Int?,
    @field:c_2("language") val language: String?,
    @field:c_2("message") val message: String?
)
