package uz.i_tv.core_old.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

@Keep
data class ViaCode(
    @c_2("code") val code: String,
    @c_2("status") val status: Int
) : Serializable
