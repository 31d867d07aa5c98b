/*
 * Gson model of a season and its series count, identified by seasonId.
 */
package uz.i_tv.core_tv.model.pieces.series

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

@Keep
data class SeasonDataModel(
    @SerializedName("seasonId") var seasonId: Int?,
    @SerializedName("totalSeries") var totalSeries: Int?,
) : Identifiable {
    /**
     * A null seasonId yields the text "null", which all such seasons share.
     */
    override val uniqueId get() = seasonId.toString()
}
