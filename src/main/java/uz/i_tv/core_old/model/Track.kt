/*
 * Serializable track with required files and params and a nullable artist.
 */
package uz.i_tv.core_old.model

import java.io.Serializable

class Track(var id: Int, var name: String?, var artist: Person?, var duration: Int, var files: Files, var params: Params) : Serializable
