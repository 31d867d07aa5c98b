/*
 * Language option whose key also serves as its unique list identifier.
 */
package uz.i_tv.player_tv.ui.page_settings

import ui.list.Identifiable

data class LanguageData(
    val key: String,
    val title: String
) : Identifiable {
    override val uniqueId: String get() = key
}
