/*
 * Pairs a list of history entries with the response's shared MetaData block.
 */
package uz.i_tv.core.model

import uz.i_tv.core.model.content.HistoryDataModel

data class HistoriesListDataModel(
    val historyList: ArrayList<HistoryDataModel>,
    val metaData: ResponseBaseModel.MetaData
)
