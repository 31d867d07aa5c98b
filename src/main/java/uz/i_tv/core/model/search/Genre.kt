/*
 * One genre of a movie; both id and name may be null.
 */
package uz.i_tv.core.model.search

data class Genre(
    val genreId: Int?,
    val genreName: String?
)
