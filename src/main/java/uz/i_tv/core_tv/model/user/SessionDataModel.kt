package uz.i_tv.core_tv.model.user

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

@Keep
data class SessionDataModel(
    @field:SerializedName("devBrand")
    val devBrand: String?,
    @field:SerializedName("devModel")
    val devModel: String?,
    @field:SerializedName("devType")
    val devType: String?,
    @field:SerializedName("isCurrent")
    val isCurrent: Boolean?,
    @field:SerializedName("signedAt")
    val signedAt: String?,
    @field:SerializedName("token")
    val token: String?
) : Identifiable {
    /**
     * Read from the token each time, since Gson skips field initializers. A null token becomes
     * "null", and sessions with a null token then share that key.
     */
    override val uniqueId: String get() = token.toString()
}
