package uz.i_tv.core.model.forgotPassword

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The e-mail and the reset code the user typed.
 */
@Keep
data class RequestValidateCodeModel(
    @SerializedName("email") var email: String,
    @SerializedName("code") var code: String,
)
