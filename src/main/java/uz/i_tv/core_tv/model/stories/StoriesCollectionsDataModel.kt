/*
 * Holds one item of a story collection as Gson maps it, with an optional content id, external URL,
 * file type string and a nested Files holder of image and video URLs.
 */
package uz.i_tv.core_tv.model.stories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class StoriesCollectionsDataModel(
    @SerializedName("contentId")
    val contentId: Int?,
    @SerializedName("externalUrl")
    val externalUrl: String?,
    @SerializedName("fileType")
    val fileType: String?,
    @SerializedName("files")
    val files: Files?,
    @SerializedName("storyCollectionId")
    val storyCollectionId: Int,
    @SerializedName("storyCollectionType")
    val storyCollectionType: String?,
    val duration: Long? = null
) {
    @Keep
    data class Files(
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("videoUrl")
        val videoUrl: String?
    )

    /**
     * Values that fileType is expected to hold; fileType itself is a free String, so other values
     * still parse.
     */
    companion object {
        const val FILE_TYPE_IMAGE = "image" // rasm.
        const val FILE_TYPE_VIDEO = "video" // Video
    }
}
