package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, so an error body missing any field still maps.
 */
@Keep
data class BaseErrorModel(
    @c_2("code") val code: Int?,
    @c_2("language") val language: String?,
    @c_2("message") val message: String?,
)
