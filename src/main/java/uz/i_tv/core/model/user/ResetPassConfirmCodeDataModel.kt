/*
 * Serializable pair of email and token, carrying no Gson name mappings.
 */
package uz.i_tv.core.model.user

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class ResetPassConfirmCodeDataModel(
  val email: String,
  val token: String,
) : Serializable
