package uz.i_tv.core.model.download

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class VideoDownloadData(
    @JsonFieldName("fileDuration")
    val fileDuration: Int? = null,
    @JsonFieldName("fileId")
    val fileId: Int? = null,
    @JsonFieldName("files")
    val files: Files? = null,
    @JsonFieldName("itemData")
    val itemData: ItemData? = null,
    @JsonFieldName("lastPosition")
    val lastPosition: Int? = null,
    @JsonFieldName("movieId")
    val movieId: Int? = null
    ) {
    @Keep
    data class Files(
        @JsonFieldName("videoPatterUrl")
        val videoPatterUrl: String? = null,
        @JsonFieldName("videoUrl")
        val videoUrl: String? = null
    )

    @Keep
    data class ItemData(
        @JsonFieldName("episodeNumber")
        val episodeNumber: Int? = null,
        @JsonFieldName("episodeSeason")
        val episodeSeason: Int? = null,
        @JsonFieldName("episodeTitle")
        val episodeTitle: String? = null,
        @JsonFieldName("movieTitle")
        val movieTitle: String? = null,
        @JsonFieldName("movieTitleOriginal")
        val movieTitleOriginal: String? = null
    )
}
