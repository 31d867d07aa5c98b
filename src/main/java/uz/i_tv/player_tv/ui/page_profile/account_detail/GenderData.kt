/*
 * One gender choice, whose key doubles as its unique list id.
 */
package uz.i_tv.player_tv.ui.page_profile.account_detail

import ui.list.Identifiable

data class GenderData(
    val key: String,
    val title: String,
) : Identifiable {
    override val uniqueId: String get() = key
}
