/*
 * Gson maps a catalogue module with its title, type and image, and list code sees it through
 * Identifiable.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

data class CataloguesDataModel(
    @SerializedName("files") val files: Files,
    @SerializedName("moduleId") val moduleId: Int,
    @SerializedName("moduleTitle") val moduleTitle: String,
    @SerializedName("moduleType") val moduleType: Int
) : Identifiable {
    /**
     * The id comes from moduleTitle, so two modules with equal titles share an id even when their
     * moduleId differs.
     */
    override val uniqueId: String get() = moduleTitle

    @Keep
    data class Files(
        @SerializedName("imageUrl") val imageUrl: String
    )
}
