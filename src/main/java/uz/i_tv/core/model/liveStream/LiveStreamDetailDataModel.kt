package uz.i_tv.core.model.liveStream

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * A live event: what it is, when it starts (seconds since the epoch), its ticket price, and
 * whether it is free or already bought.
 */
@Keep
data class LiveStreamDetailDataModel(
    @c_2("streamId") val streamId: Int?,
    @c_2("streamName") val streamName: String?,
    @c_2("streamDescription") val streamDescription: String?,
    @c_2("streamStarts") val streamStarts: Long,
    @c_2("streamPrice") val streamPrice: Int?,
    @c_2("streamCurrency") val streamCurrency: String?,
    @c_2("shareUrl") val shareUrl: String?,
    @c_2("files") val files: Files,
    @c_2("params") val params: Params,
) {
    @Keep
    data class Files(
        @c_2("imageUrl") val imageUrl: String?,
        @c_2("largeImageUrl") val largeImageUrl: String?,
    )

    @Keep
    data class Params(
        @c_2("isFree") val isFree: Boolean,
        @c_2("isPurchased") val isPurchased: Boolean,
    )
}
