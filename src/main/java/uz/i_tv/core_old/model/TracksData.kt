/*
 * Holds a track count, defaulting to zero, and a nullable list of tracks.
 */
package uz.i_tv.core_old.model

import java.io.Serializable
import java.util.ArrayList

data class TracksData(
    var total_items: Int = 0,
    var tracks: ArrayList<Track>?
) : Serializable
