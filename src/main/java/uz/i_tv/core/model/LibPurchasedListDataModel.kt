/*
 * Pairs purchased content items with MetaData, in the same shape as the favorites model.
 */
package uz.i_tv.core.model

import uz.i_tv.core.model.content.ContentDataModel

data class LibPurchasedListDataModel(
    val purchasedList: ArrayList<ContentDataModel>,
    val metaData: ResponseBaseModel.MetaData
)
