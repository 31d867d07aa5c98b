package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Sign-in through a social account: its type, id, token and e-mail, plus the device.
 */
@Keep
data class RequestLoginSocialModel(
    @SerializedName("socialType") var socialType: String,
    @SerializedName("socialId") var socialId: String,
    @SerializedName("socialToken") var socialToken: String,
    @SerializedName("socialEmail") var socialEmail: String,
    @SerializedName("devType") var devType: String,
    @SerializedName("devModel") var devModel: String,
    @SerializedName("devBrand") var devBrand: String,
    @SerializedName("appVersion") var appVersion: String,
    @SerializedName("firebaseToken") var firebaseToken: String,
)
