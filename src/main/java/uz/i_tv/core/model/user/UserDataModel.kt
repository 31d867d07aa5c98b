/*
 * Holds a user's account profile as Gson reads it from JSON, with each property bound to its key
 * by @SerializedName. Most fields are nullable, while the nested attributes object is declared
 * non-null.
 */
package uz.i_tv.core.model.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserDataModel(
    @SerializedName("accountNumber")
    val accountNumber: Int?,
    @SerializedName("balance")
    val balance: String?,
    @SerializedName("balanceAmount")
    val balanceAmount: Int?,
    @SerializedName("balanceCurrency")
    val balanceCurrency: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("login")
    val login: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("sessions")
    val sessions: List<SessionDataModel>?,
    @SerializedName("userAttributes")
    val userAttributes: UserAttributes
) {

    /**
     * Unlike the outer fields, both attributes are declared non-null, with no defaults.
     */
    @Keep
    data class UserAttributes(
        @SerializedName("dateOfBirth")
        val dateOfBirth: Long,
        @SerializedName("gender")
        val gender: String
    )
}
