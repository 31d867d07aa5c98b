package uz.i_tv.core_tv.model.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every field except userAttributes is nullable, so callers must null-check them. Each JSON key is
 * pinned by SerializedName, so renaming a property keeps the wire name.
 */
@Keep
data class UserDataModel(
    @field:SerializedName("accountNumber")
    val accountNumber: Int?,
    @field:SerializedName("balance")
    val balance: String?,
    @field:SerializedName("balanceAmount")
    val balanceAmount: Int?,
    @field:SerializedName("balanceCurrency")
    val balanceCurrency: String?,
    @field:SerializedName("email")
    val email: String?,
    @field:SerializedName("login")
    val login: String?,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("sessions")
    val sessions: List<SessionDataModel>?,
    @field:SerializedName("userAttributes")
    val userAttributes: UserAttributes,
) {
    /**
     * This nested class needs its own Keep because the outer annotation does not cover it.
     */
    @Keep
    data class UserAttributes(
        @field:SerializedName("dateOfBirth")
        val dateOfBirth: Long?,
        @field:SerializedName("gender")
        val gender: String?
    )
}
