/*
 * Bundles a list of content items with the response's metadata.
 */
package uz.i_tv.core.model

import uz.i_tv.core.model.content.ContentDataModel

data class VideoContentListDataModel(
    val videoContentList: List<ContentDataModel>,
    val metaData: ResponseBaseModel.MetaData
)
