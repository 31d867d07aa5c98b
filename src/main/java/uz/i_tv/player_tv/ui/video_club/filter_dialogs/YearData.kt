/*
 * Wraps a list year, using its decimal text as its unique id.
 */
package uz.i_tv.player_tv.ui.video_club.filter_dialogs

import ui.list.Identifiable

data class YearData(val year: Int) : Identifiable {
    override val uniqueId: String
        get() = year.toString()
}
