/*
 * Holds email, password and name strings that Gson maps to same-named JSON keys.
 */
package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestSignUpModel(
    @SerializedName("email")
    var email: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("name")
    var name: String
)
