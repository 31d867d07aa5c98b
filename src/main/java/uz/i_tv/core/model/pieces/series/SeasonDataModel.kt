/*
 * Parses a season's id and its number of series; the id doubles as its UniqueItem key, "null" when
 * absent.
 */
package uz.i_tv.core.model.pieces.series

import androidx.annotation.Keep
import items.UniqueItem
import com.google.gson.annotations.SerializedName

@Keep
data class SeasonDataModel(
    @SerializedName("seasonId") var seasonId: Int?,
    @SerializedName("totalSeries") var totalSeries: Int?,
) : UniqueItem {
    override fun getUniqueId() = seasonId.toString()
}
