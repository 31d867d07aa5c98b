package uz.i_tv.core_tv.model.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field except userAttributes is nullable, so callers must null-check them. Each JSON key is
 * pinned by JsonFieldName, so renaming a property keeps the wire name.
 */
@Keep
data class UserDataModel(
    @field:JsonFieldName("accountNumber")
    val accountNumber: Int?,
    @field:JsonFieldName("balance")
    val balance: String?,
    @field:JsonFieldName("balanceAmount")
    val balanceAmount: Int?,
    @field:JsonFieldName("balanceCurrency")
    val balanceCurrency: String?,
    @field:JsonFieldName("email")
    val email: String?,
    @field:JsonFieldName("login")
    val login: String?,
    @field:JsonFieldName("name")
    val name: String?,
    @field:JsonFieldName("sessions")
    val sessions: List<SessionDataModel>?,
    @field:JsonFieldName("userAttributes")
    val userAttributes: UserAttributes,
) {
    /**
     * This nested class needs its own Keep because the outer annotation does not cover it.
     */
    @Keep
    data class UserAttributes(
        @field:JsonFieldName("dateOfBirth")
        val dateOfBirth: Long?,
        @field:JsonFieldName("gender")
        val gender: String?
    )
}
