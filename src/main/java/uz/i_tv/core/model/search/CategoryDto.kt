/*
 * Groups found movies under one module, with its title, type and total item count.
 */
package uz.i_tv.core.model.search

import ui.list.Identifiable

data class CategoryDto(
    val items: List<MovieItemDto>,
    val moduleId: Int,
    val moduleTitle: String,
    val moduleType: Int,
    val totalItems: Int
) : Identifiable {
    override val uniqueId: String get() = moduleId.toString()
}
