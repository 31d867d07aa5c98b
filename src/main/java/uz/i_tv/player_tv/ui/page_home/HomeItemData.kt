/*
 * Holds the data for one home-screen row: a row type and one list source, which is a catalogue
 * list, a history list or a selection. `listData` reads them in that order and returns the first
 * one that is non-null.
 */
package uz.i_tv.player_tv.ui.page_home

import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.model.SelectionContentsData2

data class HomeItemData(
    val type: HomeDataType = HomeDataType.MOVIE,
    var catalogues: List<CataloguesDataModel>? = null,
    var histories: List<HistoryDataModel>? = null,
    val selections: SelectionContentsData2? = null,
) {
    /**
     * Leaves `catalogues` and `histories` null, so `listData` falls through to the selection's
     * contents.
     */
    constructor(type: HomeDataType, data: SelectionContentsData2) : this(type, selections = data)

    /** The row's list, whichever type it is. */
    val listData: List<Any?>? get() = catalogues ?: histories ?: selections?.contents
}

typealias HomeItem = HomeItemData
