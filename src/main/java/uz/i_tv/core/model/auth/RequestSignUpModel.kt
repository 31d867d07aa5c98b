package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * All three fields are non-null, so a sign-up request always carries email, password and name.
 */
@Keep
data class RequestSignUpModel(
    @c_2("email")
    var email: String,
    @c_2("password")
    var password: String,
    @c_2("name")
    var name: String
)
