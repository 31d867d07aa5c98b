package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The e-mail a sign-up was sent to and the code the user typed.
 */
@Keep
data class RequestConfirmEmailModel(
    @c_2("email") var email: String,
    @c_2("code") var code: String,
)
