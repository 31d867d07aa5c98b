package uz.i_tv.core.model.user

import androidx.annotation.Keep

import ui.list.Identifiable as UniqueIdentifiable

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable; a null token makes uniqueId the text "null", shared by all such
 * sessions.
 */
@Keep
data class SessionDataModel(

  @JsonFieldName("devBrand") val devBrand: String?,

  @JsonFieldName("devModel") val devModel: String?,

  @JsonFieldName("devType") val devType: String?,

  @JsonFieldName("isCurrent") val isCurrent: Boolean?,

  @JsonFieldName("signedAt") val signedAt: String?,

  @JsonFieldName("token") val token: String?,
) : UniqueIdentifiable {
  // Computed once from the session token when the model is created
  override val uniqueId: String get() = token.toString()
}
