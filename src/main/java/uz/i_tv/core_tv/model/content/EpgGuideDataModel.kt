/*
 * Gson fills these from JSON. The current, next and previous slots, and every field inside them,
 * are null when their key is absent, so each one needs a null check before use.
 */
package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A channel's guide around a moment: the programme on air and its neighbours. */
@Keep
data class EpgGuideDataModel(
    @SerializedName("current") val current: Program?,
    @SerializedName("next") val next: Program?,
    @SerializedName("previous") val previous: Program?,
) {
    /**
     * The same Program type serves all three slots. startTime's default only lets Kotlin callers
     * leave it out.
     */
    @Keep
    data class Program(
        @SerializedName("guideId") val guideId: Int?,
        @SerializedName("programTitle") val programTitle: String?,
        @SerializedName("programDuration") val programDuration: Int?,
        @SerializedName("timestamp") val timestamp: Timestamp?,
        @SerializedName("startTime") val startTime: String? = null,
    )

    @Keep
    data class Timestamp(
        @SerializedName("startAt") val startAt: Long?,
        @SerializedName("endAt") val endAt: Long?,
    )
}
