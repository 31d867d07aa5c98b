/*
 * Describes one banner as decoded from JSON by Gson, with each property bound to the key named in
 * its @SerializedName annotation. The banner carries its image file and a nested movie record,
 * which in turn holds country, genre, flag, payment and rating records. Every class implements
 * Serializable so a whole banner graph can be serialized in one piece, and a nested type that did
 * not implement it would make that fail.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class BannersDataModel(
    @SerializedName("bannerId") val bannerId: Int,
    @SerializedName("bannerType") val bannerType: String,
    @SerializedName("contentId") val contentId: Int,
    @SerializedName("externalUrl") val externalUrl: String?,
    @SerializedName("files") val files: Files,
    @SerializedName("movie") val movie: Movie
) : Serializable {
    @Keep
    data class Files(
        @SerializedName("mobilePortraitBanner") val mobilePortraitBanner: String
    ) : Serializable

    @Keep
    data class Movie(
        @SerializedName("countries") val countries: List<Country>,
        @SerializedName("genres") val genres: List<Genre>,
        @SerializedName("moduleId") val moduleId: Int,
        @SerializedName("movieDescription") val movieDescription: String,
        @SerializedName("movieDuration") val movieDuration: Int,
        @SerializedName("movieId") val movieId: Int,
        @SerializedName("movieLabel") val movieLabel: String,
        @SerializedName("movieTitle") val movieTitle: String,
        @SerializedName("movieTitleOriginal") val movieTitleOriginal: String,
        @SerializedName("params") val params: Params,
        @SerializedName("paymentParams") val paymentParams: PaymentParams,
        @SerializedName("rates") val rates: Rates,
        @SerializedName("year") val year: Int
    ) : Serializable {
        @Keep
        data class Country(
            @SerializedName("countryId") val countryId: Int,
            @SerializedName("countryName") val countryName: String
        ) : Serializable

        @Keep
        data class Genre(
            @SerializedName("genreId") val genreId: Int,
            @SerializedName("genreName") val genreName: String
        ) : Serializable

        @Keep
        data class Params(
            @SerializedName("ageLimit") val ageLimit: Int,
            @SerializedName("isNew") val isNew: Boolean,
            @SerializedName("isPremier") val isPremier: Boolean,
            @SerializedName("isTvShow") val isTvShow: Boolean
        ) : Serializable

        @Keep
        data class PaymentParams(
            @SerializedName("paymentModuleId") val paymentModuleId: Int,
            @SerializedName("paymentType") val paymentType: String
        ) : Serializable

        /**
         * itv is typed Any, so Gson fills it with whatever JSON type arrives, such as a Double for
         * a number or a String for text, and readers must check its runtime type.
         */
        @Keep
        data class Rates(
            @SerializedName("imdb") val imdb: Double,
            @SerializedName("itv") val itv: Any,
            @SerializedName("kinopoisk") val kinopoisk: Double
        ) : Serializable
    }
}
