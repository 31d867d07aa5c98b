/*
 * Describes one video item as Gson parses it, with nested classes for countries, the poster file,
 * display flags, payment settings and ratings. @Keep on each class stops code shrinking from
 * removing it, which Gson's reflection needs.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VideoContentDataModel(
    @SerializedName("countries") val countries: List<Country>,
    @SerializedName("files") val files: Files,
    @SerializedName("genres") val genres: List<Any>,
    @SerializedName("moduleId") val moduleId: Int,
    @SerializedName("movieId") val movieId: Int,
    @SerializedName("movieLabel") val movieLabel: String,
    @SerializedName("movieTitle") val movieTitle: String,
    @SerializedName("params") val params: Params,
    @SerializedName("paymentParams") val paymentParams: PaymentParams,
    @SerializedName("qualities") val qualities: Any,
    @SerializedName("rates") val rates: Rates,
    @SerializedName("year") val year: Int


) {
    @Keep
    data class Country(
        @SerializedName("countryId") val countryId: Int,
        @SerializedName("countryName") val countryName: String
    )

    @Keep
    data class Files(
        @SerializedName("posterUrl") val posterUrl: String
    )

    @Keep
    data class Params(
        @SerializedName("ageLimit") val ageLimit: Int,
        @SerializedName("isNew") val isNew: Boolean,
        @SerializedName("isPremier") val isPremier: Boolean,
        @SerializedName("isTvShow") val isTvShow: Boolean
    )

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId") val paymentModuleId: Int,
        @SerializedName("paymentType") val paymentType: String
    )

    @Keep
    data class Rates(
        @SerializedName("imdb") val imdb: Any,
        @SerializedName("itv") val itv: Any,
        @SerializedName("kinopoisk") val kinopoisk: Any
    )
}
