package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class VideoContentDataModel(
    @c_2("countries") val countries: List<Country>,
    @c_2("files") val files: Files,
    @c_2("genres") val genres: List<Any>,
    @c_2("moduleId") val moduleId: Int,
    @c_2("movieId") val movieId: Int,
    @c_2("movieLabel") val movieLabel: String,
    @c_2("movieTitle") val movieTitle: String,
    @c_2("params") val params: Params,
    @c_2("paymentParams") val paymentParams: PaymentParams,
    @c_2("qualities") val qualities: Any,
    @c_2("rates") val rates: Rates,
    @c_2("year") val year: Int


) {
    @Keep
    data class Country(
        @c_2("countryId") val countryId: Int,
        @c_2("countryName") val countryName: String
    )

    @Keep
    data class Files(
        @c_2("posterUrl") val posterUrl: String
    )

    @Keep
    data class Params(
        @c_2("ageLimit") val ageLimit: Int,
        @c_2("isNew") val isNew: Boolean,
        @c_2("isPremier") val isPremier: Boolean,
        @c_2("isTvShow") val isTvShow: Boolean
    )

    @Keep
    data class PaymentParams(
        @c_2("paymentModuleId") val paymentModuleId: Int,
        @c_2("paymentType") val paymentType: String
    )

    /**
     * Ratings are typed Any, as are genres and qualities, so readers must check the runtime type
     * before use.
     */
    @Keep
    data class Rates(
        @c_2("imdb") val imdb: Any,
        @c_2("itv") val itv: Any,
        @c_2("kinopoisk") val kinopoisk: Any
    )
}
