package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Asks for a code that signs this device in once it is entered on another, signed-in device.
 */
@Keep
data class GetCodeAuthRequestDataModel(
    @c_2("deviceId") var deviceId: String,
    @c_2("devModel") var devModel: String,
    @c_2("devBrand") var devBrand: String,
    @c_2("appVersion") var appVersion: String,
    @c_2("versionCode") var versionCode: String,
)
