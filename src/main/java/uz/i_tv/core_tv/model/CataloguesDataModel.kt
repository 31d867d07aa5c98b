package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName as c_2

data class CataloguesDataModel(
    @field:c_2("files") val files: Files,
    @field:c_2("moduleId") val moduleId: Int,
    @field:c_2("moduleTitle") val moduleTitle: String,
    @field:c_2("moduleType") val moduleType: Int
) : Identifiable {
    @Keep
    data class Files(
        @field:c_2("imageUrl") val imageUrl: String,
        @field:c_2("catalogIconUrl") val catalogIconUrl: String?,
        @field:c_2("backgroundUrl") val backgroundUrl: String? = null
    )

    /**
     * The id is moduleId as text, so moduleId 12 gives "12". Catalogues with the same moduleId get
     * the same id.
     */
    override val uniqueId: String
        get() = moduleId.toString()
}
