package uz.i_tv.player_tv.ui.page_home

import android.view.View

import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.model.content.SelectionDataModel

interface HomeItemListener {
    fun onContentSelected(content: ContentDataModel)
    fun onHistorySelected(history: HistoryDataModel)
    fun onCatalogueSelected(catalogue: CataloguesDataModel)
    fun onSelectionSelected(catalogue: SelectionDataModel)
    /**
     * Same view, row, position order as the row adapter's item click callback, so one can forward
     * to the other.
     */
    fun onItemAction(view: View, row: Int, position: Int)
    fun onMoreClicked()
    fun onRowFocused(row: Int)
    fun onPositionFocused(position: Int)
}
