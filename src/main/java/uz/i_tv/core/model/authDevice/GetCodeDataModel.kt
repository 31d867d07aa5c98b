package uz.i_tv.core.model.authDevice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields are nullable, and code is an Int here while RequestCodeModel takes a String.
 */
@Keep
data class GetCodeDataModel(
    @c_2("code")
    val code: Int?,
    @c_2("expiresAt")
    val expiresAt: Int?
)
