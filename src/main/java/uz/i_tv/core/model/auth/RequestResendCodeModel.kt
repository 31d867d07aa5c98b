package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks for the sign-up code to be sent to this e-mail again.
 */
@Keep
data class RequestResendCodeModel(
    @SerializedName("email") var email: String,
)
