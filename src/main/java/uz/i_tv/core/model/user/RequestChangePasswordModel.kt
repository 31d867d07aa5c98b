package uz.i_tv.core.model.user

import serialization.JsonFieldName

/**
 * Carries the current password together with the new one; both are required.
 */
data class RequestChangePasswordModel(

  @JsonFieldName("password") var password: String,

  @JsonFieldName("newPassword") var newPassword: String,

)
