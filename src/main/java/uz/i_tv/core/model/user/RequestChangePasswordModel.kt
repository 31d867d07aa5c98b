/*
 * Gson-serialized body holding the current password and the new one.
 */
package uz.i_tv.core.model.user

import com.google.gson.annotations.SerializedName

data class RequestChangePasswordModel(

  @SerializedName("password") var password: String,

  @SerializedName("newPassword") var newPassword: String,

)
