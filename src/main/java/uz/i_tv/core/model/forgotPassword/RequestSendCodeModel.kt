package uz.i_tv.core.model.forgotPassword

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks for a password-reset code to be sent to this e-mail.
 */
@Keep
data class RequestSendCodeModel(
    @SerializedName("email") var email: String,
)
