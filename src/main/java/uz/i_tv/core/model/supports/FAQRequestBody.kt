/*
 * Gson-serialized body carrying a sender's name, email and message text, all required non-null.
 */
package uz.i_tv.core.model.supports

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FAQRequestBody(
  @SerializedName("name") var name: String,
  @SerializedName("email") var email: String,
  @SerializedName("text") var text: String,
)
