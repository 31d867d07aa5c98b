/*
 * Holds three JSON shapes that do not refer to each other, each with its own nested Files type.
 * Only the list model is Identifiable, keyed by streamId. Code outside must qualify Files by its
 * outer class to tell the three apart.
 */
package uz.i_tv.core_tv.model.liveStream

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

/** Live events: list item, details and the stream address. */
@Keep
data class LiveStreamListDataModel(
    @SerializedName("streamId") val streamId: Int,
    @SerializedName("streamName") val streamName: String?,
    @SerializedName("files") val files: Files,
) : Identifiable {
    /**
     * streamId is a non-null Int, so the id is its decimal text (7 gives "7") and there is no null
     * case.
     */
    override val uniqueId: String
        get() = streamId.toString()

    @Keep
    data class Files(@SerializedName("imageUrl") val imageUrl: String?)
}

/**
 * streamStarts is a non-null Long, while price, currency and the Params flags are nullable, so
 * null is a third state beside a value.
 */
@Keep
data class LiveStreamDetailDataModel(
    @SerializedName("streamId") val streamId: Int,
    @SerializedName("streamName") val streamName: String?,
    @SerializedName("streamDescription") val streamDescription: String?,
    @SerializedName("streamPrice") val streamPrice: Int?,
    @SerializedName("streamCurrency") val streamCurrency: String?,
    @SerializedName("streamStarts") val streamStarts: Long,
    @SerializedName("files") val files: Files?,
    @SerializedName("params") val params: Params?,
) {
    @Keep
    data class Files(@SerializedName("largeImageUrl") val largeImageUrl: String?)

    @Keep
    data class Params(
        @SerializedName("isFree") val isFree: Boolean?,
        @SerializedName("isPurchased") val isPurchased: Boolean?,
    )
}

/**
 * Here files is non-null in the type, unlike the detail model, while the URL inside it may still
 * be null.
 */
@Keep
data class LiveStreamUrlDataModel(@SerializedName("files") val files: Files) {
    @Keep
    data class Files(@SerializedName("streamUrl") val streamUrl: String?)
}
