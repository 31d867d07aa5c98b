package uz.i_tv.core.model.authDevice

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * code is a String, unlike the Int code in GetCodeDataModel.
 */
@Keep
data class RequestCodeModel(
    @c_2("code")
    var code: String,
)
