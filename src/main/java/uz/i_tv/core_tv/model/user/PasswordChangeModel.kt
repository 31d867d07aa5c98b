/*
 * Holds the new and the current password; the current one is written under the JSON key
 * "password".
 */
package uz.i_tv.core_tv.model.user

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PasswordChangeModel(
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("password") val currentPassword: String,
)
