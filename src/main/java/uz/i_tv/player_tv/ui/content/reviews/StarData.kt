/*
 * One selectable star; its id also serves as its unique key.
 */
package uz.i_tv.player_tv.ui.content.reviews

import ui.list.Identifiable

data class StarData(
    val id: Int,
    var isSelected: Boolean
) : Identifiable {
    override val uniqueId: String
        get() = id.toString()
}
