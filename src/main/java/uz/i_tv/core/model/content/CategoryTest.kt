/*
 * Holds one module's list of DataTest items, its module type and a totalItems count.
 */
package uz.i_tv.core.model.content

import ui.list.Identifiable

data class CategoryTest(
    val items: List<DataTest>,
    val moduleId: Int,
    val moduleType: Int,
    val totalItems: Int,
) : Identifiable {
    override val uniqueId: String = moduleId.toString()
}
