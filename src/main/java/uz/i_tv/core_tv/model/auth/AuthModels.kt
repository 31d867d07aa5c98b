/*
 * Gson maps each property to the JSON key in its SerializedName, so a Kotlin name can change while
 * the wire key stays fixed. @Keep stops shrinking from removing or renaming these reflectively
 * used classes. Several properties go out under different keys, so the Kotlin names are no guide
 * to the request body.
 */
package uz.i_tv.core_tv.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Request and answer models of the TV sign-in calls (login, e-mail code, device code, social). */
@Keep
data class CheckStatusCodeAuthRequestDataModel(@SerializedName("code") val code: Int)

/**
 * code is an Int here, while RequestCodeModel sends its code as a String.
 */
@Keep
data class GetCodeAuthDataModel(
    @SerializedName("code") val code: Int,
    @SerializedName("expiresAt") val expiresAt: Long,
)

/**
 * appVersionCode is sent as versionCode and appVersionName as appVersion.
 */
@Keep
data class GetCodeAuthRequestDataModel(
    @SerializedName("firebaseToken") val firebaseToken: String?,
    @SerializedName("devModel") val deviceModel: String?,
    @SerializedName("devBrand") val brand: String?,
    @SerializedName("versionCode") val appVersionCode: String?,
    @SerializedName("appVersion") val appVersionName: String?,
)

@Keep
data class RequestConfirmEmailModel(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String,
)

/**
 * appVersionCode goes out under appVersion, the key GetCodeAuthRequestDataModel uses for
 * appVersionName. email and id go out as socialEmail and socialId.
 */
@Keep
data class RequestLoginSocialModel(
    @SerializedName("firstName") val firstName: String?,
    @SerializedName("lastName") val lastName: String?,
    @SerializedName("socialEmail") val email: String?,
    @SerializedName("socialId") val id: String?,
    @SerializedName("devType") val deviceType: String?,
    @SerializedName("devModel") val deviceModel: String?,
    @SerializedName("devBrand") val brand: String?,
    @SerializedName("appVersion") val appVersionCode: String?,
    @SerializedName("firebaseToken") val firebaseToken: String?,
)

@Keep
data class RequestResendCodeModel(@SerializedName("email") val email: String)

/**
 * With a default Gson, null values are left out of the body, so a null login is absent from the
 * JSON instead of being sent as null.
 */
@Keep
data class RequestSignInModel(
    @SerializedName("login") val login: String?,
    @SerializedName("password") val password: String?,
    @SerializedName("devType") val deviceType: String?,
    @SerializedName("devModel") val deviceModel: String?,
    @SerializedName("devBrand") val brand: String?,
    @SerializedName("appVersion") val appVersionCode: String?,
    @SerializedName("firebaseToken") val firebaseToken: String?,
)

/**
 * username is sent under the key name, and all three fields must be non-null.
 */
@Keep
data class RequestSignUpModel(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("name") val username: String,
)
