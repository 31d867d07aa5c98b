package uz.i_tv.core_tv.model.user

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class SessionDataModel(
    @field:JsonFieldName("devBrand")
    val devBrand: String?,
    @field:JsonFieldName("devModel")
    val devModel: String?,
    @field:JsonFieldName("devType")
    val devType: String?,
    @field:JsonFieldName("isCurrent")
    val isCurrent: Boolean?,
    @field:JsonFieldName("signedAt")
    val signedAt: String?,
    @field:JsonFieldName("token")
    val token: String?
) : Identifiable {
    /**
     * This is computed once, when the object is built. A null token becomes "null", and sessions
     * with a null token then share that key.
     */
    override val uniqueId: String get() = token.toString()
}
