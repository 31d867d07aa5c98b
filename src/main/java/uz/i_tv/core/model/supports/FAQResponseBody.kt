/*
 * Gson-mapped reply with a query id and user email, either of which may be absent.
 */
package uz.i_tv.core.model.supports

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class FAQResponseBody(
  @SerializedName("queryId") var queryId: Int?,
  @SerializedName("userEmail") var userEmail: String?,
)
