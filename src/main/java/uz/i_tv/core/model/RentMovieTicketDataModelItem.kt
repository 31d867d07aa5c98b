package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * tickets may be an empty list.
 */
@Keep
data class RentMovieTicketDataModelItem(
    @c_2("quality") val quality: String,
    @c_2("tickets") val tickets: List<Ticket>
) {
    /**
     * ticketPrice is an Int, so it holds no fractional amounts.
     */
    @Keep
    data class Ticket(
        @c_2("fileId") val fileId: Int,
        @c_2("movieId") val movieId: Int,
        @c_2("ticketCurrency") val ticketCurrency: String,
        @c_2("ticketDays") val ticketDays: Int,
        @c_2("ticketId") val ticketId: Int,
        @c_2("ticketPrice") val ticketPrice: Int
    )
}
