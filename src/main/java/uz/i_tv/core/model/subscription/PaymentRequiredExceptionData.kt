package uz.i_tv.core.model.subscription

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class PaymentRequiredExceptionData(
    @JsonFieldName("cast")
    val cast: Cast? = null,

    @JsonFieldName("fileDuration")
    val fileDuration: Int? = null,

    @JsonFieldName("fileId")
    val fileId: Int? = null,

    @JsonFieldName("fileSize")
    val fileSize: Long? = null,

    @JsonFieldName("files")
    val files: Files? = null,

    @JsonFieldName("itemData")
    val itemData: ItemData? = null,

    @JsonFieldName("lastPosition")
    val lastPosition: Int? = null,

    @JsonFieldName("movieId")
    val movieId: Int? = null,

    @JsonFieldName("qualityLabel")
    val qualityLabel: String? = null,

    @JsonFieldName("channelId")
    val channelId: Int? = null,

    @JsonFieldName("channelTitle")
    val channelTitle: String? = null,

    @JsonFieldName("channelDescription")
    val channelDescription: String? = null,

    @JsonFieldName("shareUrl")
    val shareUrl: String? = null,

    @JsonFieldName("paymentParams")
    val paymentParams: PaymentParams? = null
) {
    @Keep
    data class Cast(
        @JsonFieldName("contentType")
        val contentType: String? = null,

        @JsonFieldName("videoUrl")
        val videoUrl: String? = null
    )

    @Keep
    data class Files(
        @JsonFieldName("videoPatterUrl")
        val videoPatterUrl: String? = null,

        @JsonFieldName("videoUrl")
        val videoUrl: String? = null,

        @JsonFieldName("posterUrl")
        val posterUrl: String? = null
    )

    @Keep
    data class PaymentParams(
        @JsonFieldName("paymentModuleId")
        val paymentModuleId: Int? = null,

        @JsonFieldName("paymentType")
        val paymentType: String? = null
    )

    /**
     * This paymentModuleId is a separate field from the one in PaymentParams. Nothing here keeps
     * the two equal, so a reader must pick one deliberately.
     */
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
        val movieTitleOriginal: String? = null,

        @JsonFieldName("paymentModuleId")
        val paymentModuleId: Int? = null,

        @JsonFieldName("posterUrl")
        val posterUrl: String? = null
    )
}
