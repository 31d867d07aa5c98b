package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Sign-in with a login (e-mail or phone) and password, plus the device that signs in.
 */
@Keep
data class RequestSignInModel(
    @SerializedName("login") var login: String,
    @SerializedName("password") var password: String,
    @SerializedName("devType") var devType: String,
    @SerializedName("devModel") var devModel: String,
    @SerializedName("devBrand") var devBrand: String,
    @SerializedName("appVersion") var appVersion: String,
    @SerializedName("firebaseToken") var firebaseToken: String,
)
