package uz.i_tv.core.model

import androidx.annotation.Keep

/**
 * Every property is non-null, and none carries a SerializedName annotation.
 */
@Keep
data class EpgItemsOfDayItem(
    val guideId: Int,
    val isArchive: Boolean,
    val programDuration: Int,
    val programTitle: String,
    val startTime: String,
    val timestamp: Timestamp
) {
    /**
     * Start and end are Int values, kept apart from the String startTime.
     */
    data class Timestamp(
        val endAt: Int,
        val startAt: Int
    )
}
