package uz.i_tv.core.model.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every top-level field except userAttributes is nullable, so callers must handle any of them
 * being absent.
 */
@Keep
data class UserDataModel(
    @JsonFieldName("accountNumber")
    val accountNumber: Int?,
    @JsonFieldName("balance")
    val balance: String?,
    @JsonFieldName("balanceAmount")
    val balanceAmount: Int?,
    @JsonFieldName("balanceCurrency")
    val balanceCurrency: String?,
    @JsonFieldName("email")
    val email: String?,
    @JsonFieldName("login")
    val login: String?,
    @JsonFieldName("name")
    val name: String?,
    @JsonFieldName("sessions")
    val sessions: List<SessionDataModel>?,
    @JsonFieldName("userAttributes")
    val userAttributes: UserAttributes
) {

    /**
     * Unlike the outer fields, dateOfBirth and gender are declared non-null.
     */
    @Keep
    data class UserAttributes(
        @JsonFieldName("dateOfBirth")
        val dateOfBirth: Long,
        @JsonFieldName("gender")
        val gender: String
    )
}
