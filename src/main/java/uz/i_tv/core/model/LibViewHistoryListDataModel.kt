/*
 * Pairs the list of viewed content items with the response's metadata.
 */
package uz.i_tv.core.model

import uz.i_tv.core.model.content.ContentDataModel

data class LibViewHistoryListDataModel(
    val viewHistoryList: ArrayList<ContentDataModel>,
    val metaData: ResponseBaseModel.MetaData
)
