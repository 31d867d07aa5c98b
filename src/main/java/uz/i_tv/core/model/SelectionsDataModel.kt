/*
 * A list of selections with their contents, plus optional paging metadata.
 */
package uz.i_tv.core.model

data class SelectionsDataModel(
    var list: List<SelectionContentsData>?,
    var metaData: ResponseBaseModel.MetaData?
)
