package uz.i_tv.core.model.player

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class VideoFileDataModel(
    @JsonFieldName("audioTracks")
    val audioTracks: List<AudioTrack?>?,
    @JsonFieldName("fileDuration")
    val fileDuration: Long?,
    @JsonFieldName("fileId")
    var fileId: Int?,
    @JsonFieldName("files")
    val files: Files?,
    @JsonFieldName("itemData")
    var itemData: ItemData?,
    @JsonFieldName("lastPosition")
    val lastPosition: Long?,
    @JsonFieldName("movieId")
    var movieId: Int?,
    @JsonFieldName("videoTracks")
    val videoTracks: List<VideoTrack?>?,
    @JsonFieldName("cast")
    val cast: Cast? = null
) {
    /** What a cast receiver plays: the file's address and its MIME type. */
    @Keep
    data class Cast(
        @JsonFieldName("contentType")
        val contentType: String?,
        @JsonFieldName("videoUrl")
        val videoUrl: String?
    )

    @Keep
    data class AudioTrack(
        @JsonFieldName("trackId")
        val trackId: Int?,
        @JsonFieldName("trackKey")
        val trackKey: String?,
        @JsonFieldName("trackName")
        val trackName: String?
    )

    /**
     * The key "videoPatterUrl" is given in the annotation, so the property can be renamed without
     * changing the key.
     */
    @Keep
    data class Files(
        @JsonFieldName("videoPatterUrl")
        val videoPatterUrl: String?,
        @JsonFieldName("videoUrl")
        val videoUrl: String?
    )

    @Keep
    data class ItemData(
        @JsonFieldName("episodeNumber")
        val episodeNumber: Int?,
        @JsonFieldName("episodeSeason")
        val episodeSeason: Int?,
        @JsonFieldName("episodeTitle")
        val episodeTitle: String?,
        @JsonFieldName("posterUrl")
        val posterUrl: String?,
        @JsonFieldName("movieTitle")
        val movieTitle: String?,
        @JsonFieldName("movieTitleOriginal")
        val movieTitleOriginal: String?
    )

    @Keep
    data class VideoTrack(
        @JsonFieldName("trackId")
        val trackId: Int?,
        @JsonFieldName("trackName")
        val trackName: String?
    )
}
