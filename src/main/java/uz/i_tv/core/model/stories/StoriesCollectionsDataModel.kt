/*
 * Gson model of one story-collection entry: a media file type with image and video URLs, an
 * optional content id or external URL, and the collection's id and type. @Keep stops the class and
 * its fields from being renamed or removed, so Gson can still match the serialized names. Because
 * duration has no SerializedName, Gson matches it by its own field name.
 */
package uz.i_tv.core.model.stories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Only storyCollectionId is non-null; duration alone has no SerializedName name and defaults to null.
 */
@Keep
data class StoriesCollectionsDataModel(
        @field:SerializedName("contentId") val contentId: Int?,
        @field:SerializedName("externalUrl") val externalUrl: String?,
        @field:SerializedName("fileType") val fileType: String?,
        @field:SerializedName("files") val files: Files?,
        @field:SerializedName("storyCollectionId") val storyCollectionId: Int,
        @field:SerializedName("storyCollectionType") val storyCollectionType: String?,
        val duration: Long? = null
) {
    /**
     * Both URLs are nullable, so either one may be absent whatever fileType says.
     */
    @Keep
    data class Files(
            @field:SerializedName("imageUrl") val imageUrl: String?,
            @field:SerializedName("videoUrl") val videoUrl: String?
    )
    
    /**
     * These are the expected fileType strings, but nothing here checks fileType against them.
     */
    companion object {
        const val FILE_TYPE_VIDEO = "video"
        const val FILE_TYPE_IMAGE = "image"
    }
}
