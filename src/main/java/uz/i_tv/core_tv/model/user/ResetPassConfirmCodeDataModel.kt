/*
 * Pairs an email with a token, both non-null, and is Serializable.
 */
package uz.i_tv.core_tv.model.user

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ResetPassConfirmCodeDataModel(
    val email: String,
    val token: String
) : Serializable
