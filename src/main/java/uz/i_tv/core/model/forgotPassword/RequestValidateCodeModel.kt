package uz.i_tv.core.model.forgotPassword

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The e-mail and the reset code the user typed.
 */
@Keep
data class RequestValidateCodeModel(
    @c_2("email") var email: String,
    @c_2("code") var code: String,
)
