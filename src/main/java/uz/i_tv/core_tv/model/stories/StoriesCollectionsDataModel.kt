package uz.i_tv.core_tv.model.stories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * duration has no JSON name annotation and defaults to null, unlike the mapped fields.
 */
@Keep
data class StoriesCollectionsDataModel(
    @JsonFieldName("contentId")
    val contentId: Int?,
    @JsonFieldName("externalUrl")
    val externalUrl: String?,
    @JsonFieldName("fileType")
    val fileType: String?,
    @JsonFieldName("files")
    val files: Files?,
    @JsonFieldName("storyCollectionId")
    val storyCollectionId: Int,
    @JsonFieldName("storyCollectionType")
    val storyCollectionType: String?,
    val duration: Long? = null
) {
    @Keep
    data class Files(
        @JsonFieldName("imageUrl")
        val imageUrl: String?,
        @JsonFieldName("videoUrl")
        val videoUrl: String?
    )

    /**
     * Known fileType values; fileType is a nullable String, so it may match neither.
     */
    companion object {
        const val FILE_TYPE_IMAGE = "image" // rasm.
        const val FILE_TYPE_VIDEO = "video" // Video
    }
}
