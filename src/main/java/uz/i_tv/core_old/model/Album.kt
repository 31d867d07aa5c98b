/*
 * Mutable, Java-serializable album record where every field is nullable and defaults to null.
 */
package uz.i_tv.core_old.model

import java.io.Serializable

class Album(

    var id: Int? = null,

    var name: String? = null,

    var year: Int? = null,

    var tracks: ArrayList<Track>? = null,

    var files: Files? = null
) : Serializable
