/*
 * Pairs a genre id with its name for DataTest's genres list.
 */
package uz.i_tv.core.model.content

data class Genre(
    val genreId: Int,
    val genreName: String
)
