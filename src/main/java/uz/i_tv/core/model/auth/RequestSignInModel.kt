package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Sign-in with a login (e-mail or phone) and password, plus the device that signs in.
 */
@Keep
data class RequestSignInModel(
    @c_2("login") var login: String,
    @c_2("password") var password: String,
    @c_2("devType") var devType: String,
    @c_2("devModel") var devModel: String,
    @c_2("devBrand") var devBrand: String,
    @c_2("appVersion") var appVersion: String,
    @c_2("firebaseToken") var firebaseToken: String,
)
