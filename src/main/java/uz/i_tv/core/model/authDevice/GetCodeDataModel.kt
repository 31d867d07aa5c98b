/*
 * Gson-parsed code and expiresAt, both nullable Ints, so callers must handle null.
 */
package uz.i_tv.core.model.authDevice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetCodeDataModel(
    @SerializedName("code")
    val code: Int?,
    @SerializedName("expiresAt")
    val expiresAt: Int?
)
