package uz.i_tv.player.ui.videoClub.filter.genres

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops the code shrinker from removing or renaming this class.
 */
@Keep
data class GenreSecondaryModel(
    @c_2("genreId")
    var genreId: Int?,
    @c_2("genreName")
    var genreName: String?,
    @c_2("isChecked")
    var isChecked: Boolean?
)
