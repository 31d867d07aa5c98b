package uz.i_tv.core.model.authDevice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every device field is a required non-null String, including firebaseToken.
 */
@Keep
data class RequestGetCodeModel(
    @c_2("devType")
    var devType: String,
    @c_2("devModel")
    var devModel: String,
    @c_2("devBrand")
    var devBrand: String,
    @c_2("appVersion")
    var appVersion: String,
    @c_2("firebaseToken")
    var firebaseToken: String,
)
