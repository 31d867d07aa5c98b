/*
 * Query id and user email read by Gson; either stays null when its key is absent.
 */
package uz.i_tv.core_tv.model.supports

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FAQResponseBody(
    @field:SerializedName("queryId") var queryId: Int?,
    @field:SerializedName("userEmail") var userEmail: String?,
)
