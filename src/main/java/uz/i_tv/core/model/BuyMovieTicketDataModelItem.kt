/*
 * Gson builds one ticket record that ties a ticket id, price and currency to a movie, file and
 * quality.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson can skip the constructor, so a missing key may still leave a non-null field null.
 */
@Keep
data class BuyMovieTicketDataModelItem(
    @SerializedName("fileId") val fileId: Int,
    @SerializedName("movieId") val movieId: Int,
    @SerializedName("quality") val quality: String,
    @SerializedName("ticketCurrency") val ticketCurrency: String,
    @SerializedName("ticketId") val ticketId: Int,
    @SerializedName("ticketPrice") val ticketPrice: Int
)
