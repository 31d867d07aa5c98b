package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Fields are var, so mutating them changes equals and hashCode.
 */
data class RequestBuyMovieDataModel(
    @c_2("ticketId") var ticketId: Int,
    @c_2("fileId") var fileId: Int,
    @c_2("movieId") var movieId: Int
)
