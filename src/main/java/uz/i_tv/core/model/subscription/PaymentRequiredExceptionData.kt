/*
 * Maps a JSON object through Gson's @SerializedName keys into one flat record with four nested
 * records: cast, files, item details and payment parameters. Every property is nullable and
 * defaults to null, so Kotlin gives each class a no-argument constructor and any key missing from
 * the JSON stays null.
 */
package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentRequiredExceptionData(
    @SerializedName("cast")
    val cast: Cast? = null,

    @SerializedName("fileDuration")
    val fileDuration: Int? = null,

    @SerializedName("fileId")
    val fileId: Int? = null,

    @SerializedName("fileSize")
    val fileSize: Long? = null,

    @SerializedName("files")
    val files: Files? = null,

    @SerializedName("itemData")
    val itemData: ItemData? = null,

    @SerializedName("lastPosition")
    val lastPosition: Int? = null,

    @SerializedName("movieId")
    val movieId: Int? = null,

    @SerializedName("qualityLabel")
    val qualityLabel: String? = null,

    @SerializedName("channelId")
    val channelId: Int? = null,

    @SerializedName("channelTitle")
    val channelTitle: String? = null,

    @SerializedName("channelDescription")
    val channelDescription: String? = null,

    @SerializedName("shareUrl")
    val shareUrl: String? = null,

    @SerializedName("paymentParams")
    val paymentParams: PaymentParams? = null
) {
    /**
     * An absent "cast" object leaves the parent's cast null, not an empty Cast.
     */
    @Keep
    data class Cast(
        @SerializedName("contentType")
        val contentType: String? = null,

        @SerializedName("videoUrl")
        val videoUrl: String? = null
    )

    @Keep
    data class Files(
        @SerializedName("videoPatterUrl")
        val videoPatterUrl: String? = null,

        @SerializedName("videoUrl")
        val videoUrl: String? = null,

        @SerializedName("posterUrl")
        val posterUrl: String? = null
    )

    /**
     * This paymentModuleId is read from "paymentParams" and is separate from the same-named key in
     * "itemData". Nothing here reconciles the two.
     */
    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId")
        val paymentModuleId: Int? = null,

        @SerializedName("paymentType")
        val paymentType: String? = null
    )

    /**
     * Episode numbers are nullable Int, so a missing value reads as null rather than 0.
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
        val movieTitleOriginal: String? = null,

        @SerializedName("paymentModuleId")
        val paymentModuleId: Int? = null,

        @SerializedName("posterUrl")
        val posterUrl: String? = null
    )
}
