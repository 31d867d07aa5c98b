/*
 * Gson-mapped description of one playable video file: its duration, saved resume position, stream
 * URLs, title and episode details, and the audio and video tracks to choose from. Every field is
 * nullable, so a key absent from the JSON yields null instead of a parse failure.
 */
package uz.i_tv.core_tv.model.player

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The list element types are nullable too, so callers must skip null track entries.
 */
@Keep
data class VideoFileDataModel(
    @SerializedName("audioTracks")
    val audioTracks: List<AudioTrack?>?,
    @SerializedName("fileDuration")
    val fileDuration: Long?,
    @SerializedName("fileId")
    val fileId: Int?,
    @SerializedName("files")
    val files: Files?,
    @SerializedName("itemData")
    val itemData: ItemData?,
    @SerializedName("lastPosition")
    val lastPosition: Long?,
    @SerializedName("movieId")
    val movieId: Int?,
    @SerializedName("videoTracks")
    val videoTracks: List<VideoTrack?>?
) {
    /**
     * Unlike VideoTrack, an audio track also carries a trackKey string.
     */
    @Keep
    data class AudioTrack(
        @SerializedName("trackId")
        val trackId: Int?,
        @SerializedName("trackKey")
        val trackKey: String?,
        @SerializedName("trackName")
        val trackName: String?
    )

    /**
     * Gson matches these keys exactly as spelled, so changing a SerializedName string leaves that
     * field null.
     */
    @Keep
    data class Files(
        @SerializedName("videoPatterUrl")
        val videoPatterUrl: String?,
        @SerializedName("videoUrl")
        val videoUrl: String?
    )

    @Keep
    data class ItemData(
        @SerializedName("episodeNumber")
        val episodeNumber: Int?,
        @SerializedName("episodeSeason")
        val episodeSeason: Int?,
        @SerializedName("episodeTitle")
        val episodeTitle: String?,
        @SerializedName("movieTitle")
        val movieTitle: String?,
        @SerializedName("movieTitleOriginal")
        val movieTitleOriginal: String?
    )

    /**
     * Only an id and a display name are kept per video track.
     */
    @Keep
    data class VideoTrack(
        @SerializedName("trackId")
        val trackId: Int?,
        @SerializedName("trackName")
        val trackName: String?
    )
}
