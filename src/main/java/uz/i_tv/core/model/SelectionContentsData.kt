/*
 * Pairs one selection with its list of contents so it can be used as a list item identified by the
 * selection.
 */
package uz.i_tv.core.model

import ui.list.Identifiable
import uz.i_tv.core.model.content.ContentDataModel
import uz.i_tv.core.model.content.SelectionDataModel

data class SelectionContentsData(
    var selectionDataModel: SelectionDataModel,
    var contentDataModel: List<ContentDataModel>?
) :
    Identifiable {
    /**
     * Entries with the same selectionId get the same uniqueId, whatever their contents.
     */
    override val uniqueId: String
        get() = selectionDataModel.selectionId.toString()
}
