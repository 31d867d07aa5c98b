package uz.i_tv.core.model.auth

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Asks whether the sign-in code has been entered on another device yet.
 */
@Keep
data class CheckStatusCodeAuthRequestDataModel(
    @SerializedName("code") var code: Int,
)
