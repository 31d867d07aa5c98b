/*
 * Maps the JSON keys viacode and abonent to a ViaCode and a Profile for Gson.
 */
package uz.i_tv.core_old.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AuthViaCodeData(
    @SerializedName("viacode")
    val viaCode: ViaCode,
    @SerializedName("abonent")
    val abonent: Profile
) : Serializable
