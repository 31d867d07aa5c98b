package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike the radio models, this is not Serializable.
 */
@Keep
data class RentMovieTicketDataModelItem(
    @field:c_2("quality")
    val quality: String,
    @field:c_2("tickets")
    val tickets: List<Ticket>
) {
    /**
     * ticketPrice is a whole Int; its unit comes only from ticketCurrency.
     */
    @Keep
    data class Ticket(
        @field:c_2("fileId")
        val fileId: Int,
        @field:c_2("movieId")
        val movieId: Int,
        @field:c_2("ticketCurrency")
        val ticketCurrency: String,
        @field:c_2("ticketDays")
        val ticketDays: Int,
        @field:c_2("ticketId")
        val ticketId: Int,
        @field:c_2("ticketPrice")
        val ticketPrice: Int
    )
}
