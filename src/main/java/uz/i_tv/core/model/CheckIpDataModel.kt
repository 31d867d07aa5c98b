/*
 * Holds one user IP string that Gson reads from the "userIp" JSON key.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CheckIpDataModel(
    @SerializedName("userIp")
    val userIp: String
)
