/*
 * Holds the poster URL string carried by DataTest's files field.
 */
package uz.i_tv.core.model.content

data class Files(
    val posterUrl: String,
)
