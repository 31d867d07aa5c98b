/*
 * Holds one label row's key, display name and checked flag, with Gson reading and writing each
 * under the given JSON name.
 */
package uz.i_tv.player.ui.videoClub.filter.film_studios

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LabelSecondaryModel(
    @SerializedName("label") var label: String?,
    @SerializedName("name") var name: String?,
    @SerializedName("isChecked") var isChecked: Boolean?,
)
