package uz.i_tv.core.model.user

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Carries the current password together with the new one; both are required.
 */
data class RequestChangePasswordModel(

  @JsonFieldName("password") var password: String,

  @JsonFieldName("newPassword") var newPassword: String,

)
