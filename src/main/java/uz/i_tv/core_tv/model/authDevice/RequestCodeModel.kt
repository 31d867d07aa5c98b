/*
 * A one-field body: Gson sends code as a JSON string under the key code.
 */
package uz.i_tv.core_tv.model.authDevice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCodeModel(@SerializedName("code") val code: String)
