/*
 * Five strings, device type, model, brand, app version and Firebase token, serialized by Gson.
 */
package uz.i_tv.core.model.authDevice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestGetCodeModel(
    @SerializedName("devType")
    var devType: String,
    @SerializedName("devModel")
    var devModel: String,
    @SerializedName("devBrand")
    var devBrand: String,
    @SerializedName("appVersion")
    var appVersion: String,
    @SerializedName("firebaseToken")
    var firebaseToken: String,
)
