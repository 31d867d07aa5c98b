/*
 * Carries a movie's poster URL as a non-nullable string.
 */
package uz.i_tv.core.model.search

data class Files(
    val posterUrl: String
)
