package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks for a code that signs this device in once it is entered on another, signed-in device.
 */
@Keep
data class GetCodeAuthRequestDataModel(
    @SerializedName("deviceId") var deviceId: String,
    @SerializedName("devModel") var devModel: String,
    @SerializedName("devBrand") var devBrand: String,
    @SerializedName("appVersion") var appVersion: String,
    @SerializedName("versionCode") var versionCode: String,
)
