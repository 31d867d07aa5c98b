/*
 * Gson mapping of a movie ticket offer for one file and quality, priced in a currency.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Gson skips Kotlin null checks, so missing string keys can still arrive as null.
 */
@Keep
data class BuyMovieTicketDataModelItem(
    @field:SerializedName("fileId") val fileId: Int,
    @field:SerializedName("movieId") val movieId: Int,
    @field:SerializedName("quality") val quality: String,
    @field:SerializedName("ticketCurrency") val ticketCurrency: String,
    @field:SerializedName("ticketId") val ticketId: Int,
    @field:SerializedName("ticketPrice") val ticketPrice: Int
)
