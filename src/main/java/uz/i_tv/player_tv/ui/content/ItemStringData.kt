/*
 * Wraps one title string as an Identifiable item whose unique id is the title itself, so two items
 * with equal titles share an id.
 */
package uz.i_tv.player_tv.ui.content

import ui.list.Identifiable

data class ItemStringData(val title: String) : Identifiable {
    override val uniqueId: String get() = title
}
