/*
 * Wraps one code as a String, whereas GetCodeDataModel holds Int?.
 */
package uz.i_tv.core.model.authDevice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RequestCodeModel(
    @SerializedName("code")
    var code: String,
)
