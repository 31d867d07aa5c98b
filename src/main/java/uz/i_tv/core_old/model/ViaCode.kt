/*
 * Gson maps the JSON "code" and "status" fields onto a serializable pair of code string and
 * integer status.
 */
package uz.i_tv.core_old.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class ViaCode(
    @SerializedName("code") val code: String,
    @SerializedName("status") val status: Int
) : Serializable
