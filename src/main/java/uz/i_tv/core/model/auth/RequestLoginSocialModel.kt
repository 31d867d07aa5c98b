package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Sign-in through a social account: its type, id, token and e-mail, plus the device.
 */
@Keep
data class RequestLoginSocialModel(
    @c_2("socialType") var socialType: String,
    @c_2("socialId") var socialId: String,
    @c_2("socialToken") var socialToken: String,
    @c_2("socialEmail") var socialEmail: String,
    @c_2("devType") var devType: String,
    @c_2("devModel") var devModel: String,
    @c_2("devBrand") var devBrand: String,
    @c_2("appVersion") var appVersion: String,
    @c_2("firebaseToken") var firebaseToken: String,
)
