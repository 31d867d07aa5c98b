package uz.i_tv.core.model

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName as c_2

data class CataloguesDataModel(
    @c_2("files") val files: Files,
    @c_2("moduleId") val moduleId: Int,
    @c_2("moduleTitle") val moduleTitle: String,
    @c_2("moduleType") val moduleType: Int
) : Identifiable {
    /**
     * Keyed by title, not moduleId; modules sharing a title share one identity.
     */
    override val uniqueId: String get() = moduleTitle

    @Keep
    data class Files(
        @c_2("imageUrl") val imageUrl: String
    )
}
