/*
 * Groups ticket, file and movie ids under matching JSON keys for Gson, with equality and hashing
 * over all three ids.
 */
package uz.i_tv.core_tv.model

import com.google.gson.annotations.SerializedName

class RequestBuyMovie(
    @SerializedName("ticketId")
    var ticketId: Int,

    @SerializedName("fileId")
    var fileId: Int,

    @SerializedName("movieId")
    var movieId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestBuyMovie) return false

        if (ticketId != other.ticketId) return false
        if (fileId != other.fileId) return false
        if (movieId != other.movieId) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields fold in declaration order with multiplier 31, e.g. ticketId 1, fileId 2, movieId
        // 3 gives (1*31+2)*31+3 = 1026.
        var result = ticketId
        result = 31 * result + fileId
        result = 31 * result + movieId
        return result
    }

    override fun toString(): String {
        return "RequestBuyMovieDataModel(ticketId=$ticketId, fileId=$fileId, movieId=$movieId)"
    }
}
