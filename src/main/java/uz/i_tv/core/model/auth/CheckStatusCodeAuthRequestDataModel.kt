package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Asks whether the sign-in code has been entered on another device yet.
 */
@Keep
data class CheckStatusCodeAuthRequestDataModel(
    @c_2("code") var code: Int,
)
