package uz.i_tv.core.model.user

import androidx.annotation.Keep

import ui.list.Identifiable as UniqueIdentifiable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable; a null token makes uniqueId the text "null", shared by all such
 * sessions.
 */
@Keep
data class SessionDataModel(

  @SerializedName("devBrand") val devBrand: String?,

  @SerializedName("devModel") val devModel: String?,

  @SerializedName("devType") val devType: String?,

  @SerializedName("isCurrent") val isCurrent: Boolean?,

  @SerializedName("signedAt") val signedAt: String?,

  @SerializedName("token") val token: String?,
) : UniqueIdentifiable {
  // Read from the session token each time, since Gson skips the constructor and initializers
  override val uniqueId: String get() = token.toString()
}
