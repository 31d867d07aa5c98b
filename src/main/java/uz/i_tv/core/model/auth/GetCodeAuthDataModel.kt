package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A sign-in code and the time (seconds since the epoch) it expires.
 */
@Keep
data class GetCodeAuthDataModel(
    @c_2("code") val code: Int,
    @c_2("expiresAt") val expiresAt: Long,
)
