/*
 * Pairs a nullable list of albums with total_items, which defaults to zero.
 */
package uz.i_tv.core_old.model

import java.io.Serializable

data class AlbumsData(
    var total_items: Int = 0,
    var albums: ArrayList<Album>?
) : Serializable
