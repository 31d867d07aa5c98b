package uz.i_tv.core.model.forgotPassword

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The reset token and the new password.
 */
@Keep
data class RequestChangePasswordModel(
    @SerializedName("token") var token: String,
    @SerializedName("password") var password: String,
)
