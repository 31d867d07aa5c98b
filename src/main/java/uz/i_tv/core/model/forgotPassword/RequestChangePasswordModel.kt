package uz.i_tv.core.model.forgotPassword

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The reset token and the new password.
 */
@Keep
data class RequestChangePasswordModel(
    @c_2("token") var token: String,
    @c_2("password") var password: String,
)
