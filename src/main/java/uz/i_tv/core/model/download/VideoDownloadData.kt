/*
 * Gson model of a downloadable video: ids, duration, a last position, nested URL strings and
 * episode or title details. Every field is nullable and defaults to null, so a missing key stays
 * null.
 */
package uz.i_tv.core.model.download

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoDownloadData(
    @SerializedName("fileDuration")
    val fileDuration: Int? = null,
    @SerializedName("fileId")
    val fileId: Int? = null,
    @SerializedName("files")
    val files: Files? = null,
    @SerializedName("itemData")
    val itemData: ItemData? = null,
    @SerializedName("lastPosition")
    val lastPosition: Int? = null,
    @SerializedName("movieId")
    val movieId: Int? = null
    ) {
    /**
     * Two URL strings read from the "files" key; either may be null.
     */
    @Keep
    data class Files(
        @SerializedName("videoPatterUrl")
        val videoPatterUrl: String? = null,
        @SerializedName("videoUrl")
        val videoUrl: String? = null
    )

    /**
     * Episode number, season and titles read from "itemData"; each may be null.
     */
    @Keep
    data class ItemData(
        @SerializedName("episodeNumber")
        val episodeNumber: Int? = null,
        @SerializedName("episodeSeason")
        val episodeSeason: Int? = null,
        @SerializedName("episodeTitle")
        val episodeTitle: String? = null,
        @SerializedName("movieTitle")
        val movieTitle: String? = null,
        @SerializedName("movieTitleOriginal")
        val movieTitleOriginal: String? = null
    )
}
