package uz.i_tv.core.model.forgotPassword

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Asks for a password-reset code to be sent to this e-mail.
 */
@Keep
data class RequestSendCodeModel(
    @c_2("email") var email: String,
)
