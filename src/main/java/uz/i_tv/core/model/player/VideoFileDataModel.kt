/*
 * Everything the player receives for one file: the playable addresses, the audio and video tracks
 * to pick from, the position where playback last stopped, the titles to show and an optional cast
 * entry. fileId, itemData and movieId are var, so they can be replaced after parsing, and the
 * other fields are fixed. Only cast has a default, null, so it can be left out when the model is
 * built in code.
 */
package uz.i_tv.core.model.player

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Both each track list and each element in it can be null, so readers must check at both levels.
 */
@Keep
data class VideoFileDataModel(
    @SerializedName("audioTracks")
    val audioTracks: List<AudioTrack?>?,
    @SerializedName("fileDuration")
    val fileDuration: Long?,
    @SerializedName("fileId")
    var fileId: Int?,
    @SerializedName("files")
    val files: Files?,
    @SerializedName("itemData")
    var itemData: ItemData?,
    @SerializedName("lastPosition")
    val lastPosition: Long?,
    @SerializedName("movieId")
    var movieId: Int?,
    @SerializedName("videoTracks")
    val videoTracks: List<VideoTrack?>?,
    @SerializedName("cast")
    val cast: Cast? = null
) {
    /** What a cast receiver plays: the file's address and its MIME type. */
    @Keep
    data class Cast(
        @SerializedName("contentType")
        val contentType: String?,
        @SerializedName("videoUrl")
        val videoUrl: String?
    )

    /**
     * An audio track the user can pick. Apart from the numeric trackId it also carries a trackKey,
     * and any of the three can be null.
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
     * The key "videoPatterUrl" is given in the annotation, so the property can be renamed without
     * changing the key.
     */
    @Keep
    data class Files(
        @SerializedName("videoPatterUrl")
        val videoPatterUrl: String?,
        @SerializedName("videoUrl")
        val videoUrl: String?
    )

    /**
     * Text and poster shown with the file: the episode's number, season and title next to the
     * film's titles. Any of them can be null.
     */
    @Keep
    data class ItemData(
        @SerializedName("episodeNumber")
        val episodeNumber: Int?,
        @SerializedName("episodeSeason")
        val episodeSeason: Int?,
        @SerializedName("episodeTitle")
        val episodeTitle: String?,
        @SerializedName("posterUrl")
        val posterUrl: String?,
        @SerializedName("movieTitle")
        val movieTitle: String?,
        @SerializedName("movieTitleOriginal")
        val movieTitleOriginal: String?
    )

    /**
     * A video track the user can pick. Unlike AudioTrack, it has only an id and a name.
     */
    @Keep
    data class VideoTrack(
        @SerializedName("trackId")
        val trackId: Int?,
        @SerializedName("trackName")
        val trackName: String?
    )
}
