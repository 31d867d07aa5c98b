/*
 * Groups purchased-movie file entries with the response metadata type from ResponseBaseModel.
 */
package uz.i_tv.core.model

data class PurchasedMovieFilesListDataModel(
    val filesList: List<PurchasedMovieGetFilesDataModel>,
    val metaData: ResponseBaseModel.MetaData
)
