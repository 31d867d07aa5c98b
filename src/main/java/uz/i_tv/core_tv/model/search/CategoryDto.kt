package uz.i_tv.core_tv.model.search

import androidx.annotation.Keep
import ui.list.Identifiable
import uz.i_tv.core_tv.model.content.ContentDataModel

@Keep
data class CategoryDto(
    val items: List<ContentDataModel>?,
    val moduleId: Int,
    val moduleTitle: String,
    val moduleType: Int,
    val totalItems: Int
): Identifiable {
    /**
     * uniqueId comes from moduleId, so categories with equal moduleId share an id.
     */
    override val uniqueId: String get() = moduleId.toString()
}
