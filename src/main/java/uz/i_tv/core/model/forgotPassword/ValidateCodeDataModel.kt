package uz.i_tv.core.model.forgotPassword

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The token that allows the password to be changed once the reset code is valid.
 */
@Keep
data class ValidateCodeDataModel(
    @SerializedName("token") val token: String?,
)
