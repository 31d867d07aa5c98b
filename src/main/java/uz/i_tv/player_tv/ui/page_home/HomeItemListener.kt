/*
 * Declares the callbacks the home screen receives. They cover clicks on content, history,
 * catalogue, selection and profile items, plus focus changes and up/down moves reported by
 * position.
 */
package uz.i_tv.player_tv.ui.page_home

import android.view.View

import uz.i_tv.core_tv.model.CataloguesDataModel
import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.HistoryDataModel
import uz.i_tv.core_tv.model.content.SelectionDataModel

interface HomeItemListener {
    fun onItemClickListener(model: ContentDataModel)
    fun onItemHistoryClickListener(model: HistoryDataModel)
    fun onCatalogueClickListener(model: CataloguesDataModel)
    /**
     * The model is nullable here, unlike in the other click callbacks, so implementations must
     * handle null.
     */
    fun onSelectionClickListener(model: SelectionDataModel?)
    /**
     * An item of row position got focus; type is its index in the row.
     */
    fun onItemSelectedListener(view: View, position: Int, type: Int)
    fun onProfileClickListener()
    /**
     * Both vertical-move callbacks take only a position and no model.
     */
    fun onItemDownClickListener(position: Int)
    fun onItemUpClickListener(position: Int)
}
