/*
 * Wraps a single non-null Album in a Java-serializable data class.
 */
package uz.i_tv.core_old.model

import java.io.Serializable

data class AlbumData(var album: Album) : Serializable
