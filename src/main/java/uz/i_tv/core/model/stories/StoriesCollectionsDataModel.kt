package uz.i_tv.core.model.stories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Only storyCollectionId is non-null; duration alone has no c_2 name and defaults to null.
 */
@Keep
data class StoriesCollectionsDataModel(
        @field:c_2("contentId") val contentId: Int?,
        @field:c_2("externalUrl") val externalUrl: String?,
        @field:c_2("fileType") val fileType: String?,
        @field:c_2("files") val files: Files?,
        @field:c_2("storyCollectionId") val storyCollectionId: Int,
        @field:c_2("storyCollectionType") val storyCollectionType: String?,
        val duration: Long? = null
) {
    @Keep
    data class Files(
            @field:c_2("imageUrl") val imageUrl: String?,
            @field:c_2("videoUrl") val videoUrl: String?
    )
    
    companion object {
        /**
         * fileType is a free nullable String, so values other than these two may arrive.
         */
        const val FILE_TYPE_VIDEO = "video"
        const val FILE_TYPE_IMAGE = "image"
    }
}
