/*
 * Serializable group of tracks, built from a bare track list with no id, name or poster, or from
 * an album's fields.
 */
package uz.i_tv.core_old.model

import java.io.Serializable

class Playlist(var id: Int?, var name: String?, var posterUrl: String?, var tracks: ArrayList<Track>?) : Serializable {

    constructor(tracks: ArrayList<Track>): this(null, null, null, tracks)
    constructor(album: Album): this(album.id, album.name, album.files?.posterUrl, album.tracks)
}
