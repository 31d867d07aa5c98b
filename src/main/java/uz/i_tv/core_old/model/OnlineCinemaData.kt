/*
 * Gson-mapped page of online movies read from the "cinemas" key, with page size and total count;
 * the list starts empty.
 */
package uz.i_tv.core_old.model

import com.google.gson.annotations.SerializedName

class OnlineCinemaData {
    @SerializedName("items_per_page") val itemsPerPage: Int = 0
    @SerializedName("total_items") val totalItems: Int = 0
    @SerializedName("cinemas") val movies: ArrayList<OnlineMovie> = ArrayList()
}
