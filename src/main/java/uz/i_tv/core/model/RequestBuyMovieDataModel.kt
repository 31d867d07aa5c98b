/*
 * Gson writes a chosen ticket's three ids under these keys as a purchase request.
 */
package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName

data class RequestBuyMovieDataModel(
    @SerializedName("ticketId") var ticketId: Int,
    @SerializedName("fileId") var fileId: Int,
    @SerializedName("movieId") var movieId: Int
)
