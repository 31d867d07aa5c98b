/*
 * Gson reads a movie's rental offers grouped under one quality label. Each Ticket gives its file,
 * movie, price with currency and rental length in days.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RentMovieTicketDataModelItem(
    @SerializedName("quality") val quality: String,
    @SerializedName("tickets") val tickets: List<Ticket>
) {
    /**
     * Its ticketId, fileId and movieId are the three values RequestBuyMovieDataModel carries.
     */
    @Keep
    data class Ticket(
        @SerializedName("fileId") val fileId: Int,
        @SerializedName("movieId") val movieId: Int,
        @SerializedName("ticketCurrency") val ticketCurrency: String,
        @SerializedName("ticketDays") val ticketDays: Int,
        @SerializedName("ticketId") val ticketId: Int,
        @SerializedName("ticketPrice") val ticketPrice: Int
    )
}
