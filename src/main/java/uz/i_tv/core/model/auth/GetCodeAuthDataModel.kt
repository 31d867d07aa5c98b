package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A sign-in code and the time (seconds since the epoch) it expires.
 */
@Keep
data class GetCodeAuthDataModel(
    @SerializedName("code") val code: Int,
    @SerializedName("expiresAt") val expiresAt: Long,
)
