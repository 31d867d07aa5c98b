/*
 * Groups a movie's rental tickets by quality, and each Ticket gives its price, currency and rental
 * length in days as mapped by Gson.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RentMovieTicketDataModelItem(
    @field:SerializedName("quality")
    val quality: String,
    @field:SerializedName("tickets")
    val tickets: List<Ticket>
) {
    /**
     * ticketPrice is a whole number, and its currency comes as a separate string in
     * ticketCurrency.
     */
    @Keep
    data class Ticket(
        @field:SerializedName("fileId")
        val fileId: Int,
        @field:SerializedName("movieId")
        val movieId: Int,
        @field:SerializedName("ticketCurrency")
        val ticketCurrency: String,
        @field:SerializedName("ticketDays")
        val ticketDays: Int,
        @field:SerializedName("ticketId")
        val ticketId: Int,
        @field:SerializedName("ticketPrice")
        val ticketPrice: Int
    )
}
