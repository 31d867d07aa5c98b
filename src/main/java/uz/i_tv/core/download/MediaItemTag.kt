/*
 * Holds a media item's duration and title as one immutable value.
 */
package uz.i_tv.core.download

data class MediaItemTag(val duration: Long, val title: String)
