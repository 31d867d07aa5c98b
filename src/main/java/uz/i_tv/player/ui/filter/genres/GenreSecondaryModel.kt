package uz.i_tv.player.ui.filter.genres

import androidx.annotation.Keep
import dd.c_2

@Keep
data class GenreSecondaryModel(
    @c_2("genreId")
    var genreId: Int?,
    @c_2("genreName")
    var genreName: String?,
    @c_2("isChecked")
    var isChecked: Boolean?
)
