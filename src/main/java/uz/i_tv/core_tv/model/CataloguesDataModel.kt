/*
 * Gson model for a catalogue module whose moduleId doubles as its identity through Identifiable.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

data class CataloguesDataModel(
    @field:SerializedName("files") val files: Files,
    @field:SerializedName("moduleId") val moduleId: Int,
    @field:SerializedName("moduleTitle") val moduleTitle: String,
    @field:SerializedName("moduleType") val moduleType: Int
) : Identifiable {
    /**
     * Gson skips Kotlin defaults, so the null default on backgroundUrl only applies to direct
     * construction.
     */
    @Keep
    data class Files(
        @field:SerializedName("imageUrl") val imageUrl: String,
        @field:SerializedName("catalogIconUrl") val catalogIconUrl: String?,
        @field:SerializedName("backgroundUrl") val backgroundUrl: String? = null
    )

    /**
     * Two modules sharing moduleId 7 both report "7".
     */
    override val uniqueId: String
        get() = moduleId.toString()
}
