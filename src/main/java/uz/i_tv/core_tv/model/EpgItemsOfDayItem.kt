/*
 * Holds one programme-guide entry that Gson fills from JSON, with the start and end values nested
 * in Timestamp. Every field is nullable, so any absent key stays null.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable
import java.io.Serializable

@Keep
data class EpgItemsOfDayItem(

	@SerializedName("guideId")
	val guideId: Int?,

	@SerializedName("isArchive")
	val isArchive: Boolean?,

	@SerializedName("programDuration")
	val programDuration: Int?,

	@SerializedName("programTitle")
	val programTitle: String?,

	@SerializedName("startTime")
	val startTime: String?,

	@SerializedName("timestamp")
	val timestamp: Timestamp?
) : Identifiable, Serializable {
    @Keep
    data class Timestamp(

        @SerializedName("endAt")
        val endAt: Int?,

        @SerializedName("startAt")
        val startAt: Int?
    )

    /**
     * A null guideId yields the text "null", so every entry without an id gets the same uniqueId.
     */
    override val uniqueId: String
        get() = guideId.toString()
}
