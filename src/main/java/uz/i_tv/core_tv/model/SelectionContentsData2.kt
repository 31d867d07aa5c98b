package uz.i_tv.core_tv.model

import uz.i_tv.core_tv.model.content.ContentDataModel
import uz.i_tv.core_tv.model.content.SelectionDataModel

/** One home row: a selection and the first page of its contents. */
data class SelectionContentsData2(
    val selection: SelectionDataModel,
    val contents: List<ContentDataModel>?,
)
