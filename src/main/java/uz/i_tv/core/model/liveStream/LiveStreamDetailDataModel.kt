package uz.i_tv.core.model.liveStream

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A live event: what it is, when it starts (seconds since the epoch), its ticket price, and
 * whether it is free or already bought.
 */
@Keep
data class LiveStreamDetailDataModel(
    @SerializedName("streamId") val streamId: Int?,
    @SerializedName("streamName") val streamName: String?,
    @SerializedName("streamDescription") val streamDescription: String?,
    @SerializedName("streamStarts") val streamStarts: Long,
    @SerializedName("streamPrice") val streamPrice: Int?,
    @SerializedName("streamCurrency") val streamCurrency: String?,
    @SerializedName("shareUrl") val shareUrl: String?,
    @SerializedName("files") val files: Files,
    @SerializedName("params") val params: Params,
) {
    @Keep
    data class Files(
        @SerializedName("imageUrl") val imageUrl: String?,
        @SerializedName("largeImageUrl") val largeImageUrl: String?,
    )

    @Keep
    data class Params(
        @SerializedName("isFree") val isFree: Boolean,
        @SerializedName("isPurchased") val isPurchased: Boolean,
    )
}
