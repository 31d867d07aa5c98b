/*
 * Holds one thumbnail row; isTrailer true marks a playable trailer.
 */
package uz.i_tv.player.ui.details

data class TrailerSnapshotData(
    val id: String,
    val isTrailer: Boolean? = null,
    val imageUrl: String?,
    val duration: Long? = null,
    val videoUrl: String? = null
)
