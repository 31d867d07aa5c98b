package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The e-mail a sign-up was sent to and the code the user typed.
 */
@Keep
data class RequestConfirmEmailModel(
    @SerializedName("email") var email: String,
    @SerializedName("code") var code: String,
)
