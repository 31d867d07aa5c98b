/*
 * Pairs a list of favorite content items with the response's shared MetaData.
 */
package uz.i_tv.core.model

import uz.i_tv.core.model.content.ContentDataModel

data class LibFavoritesListDataModel(
    val favoritesList: ArrayList<ContentDataModel>,
    val metaData: ResponseBaseModel.MetaData
)
