package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * ticketPrice is a whole number; read it together with ticketCurrency.
 */
@Keep
data class BuyMovieTicketDataModelItem(
    @c_2("fileId") val fileId: Int,
    @c_2("movieId") val movieId: Int,
    @c_2("quality") val quality: String,
    @c_2("ticketCurrency") val ticketCurrency: String,
    @c_2("ticketId") val ticketId: Int,
    @c_2("ticketPrice") val ticketPrice: Int
)
