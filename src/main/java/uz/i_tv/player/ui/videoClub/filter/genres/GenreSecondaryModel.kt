/*
 * Holds one genre row's id, name and selection flag, all nullable, with Gson names matching the
 * property names.
 */
package uz.i_tv.player.ui.videoClub.filter.genres

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GenreSecondaryModel(
    @SerializedName("genreId")
    var genreId: Int?,
    @SerializedName("genreName")
    var genreName: String?,
    @SerializedName("isChecked")
    var isChecked: Boolean?
)
