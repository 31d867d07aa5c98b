/*
 * Gson fills this error body; any missing key simply leaves its field null.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaseErrorModel(
    @SerializedName("code") val code: Int?,
    @SerializedName("language") val language: String?,
    @SerializedName("message") val message: String?,
)
