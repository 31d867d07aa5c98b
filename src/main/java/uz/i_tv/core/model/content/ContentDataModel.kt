package uz.i_tv.core.model.content

import androidx.annotation.Keep
import items.UniqueItem as Identifiable
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null and readers must
 * handle it.
 */
@Keep
data class ContentDataModel(
    @field:JsonFieldName("countries") val countries: List<Country>?,
    @field:JsonFieldName("files") val files: Files?,
    @field:JsonFieldName("genres") val genres: List<Genre>?,
    @field:JsonFieldName("moduleId") val moduleId: Int?,
    @field:JsonFieldName("movieId") val movieId: Int?,
    @field:JsonFieldName("movieLabel") val movieLabel: String?,
    @field:JsonFieldName("movieTitle") val movieTitle: String?,
    @field:JsonFieldName("params") val params: Params?,
    @field:JsonFieldName("paymentParams") val paymentParams: PaymentParams?,
    @field:JsonFieldName("qualities") val qualities: List<Quality>?,
    @field:JsonFieldName("rates") val rates: Rates?,
    @field:JsonFieldName("year") val year: Int?
) : Identifiable {

    /**
     * The id combines moduleId and movieId, so only entries sharing both get the same id.
     */
    override fun getUniqueId(): String {
        // A null moduleId or movieId becomes the string "null" within the id.
        return "${this.moduleId}_${this.movieId}"
    }

    @Keep
    data class Country(
        @field:JsonFieldName("countryId") val countryId: Int?,
        @field:JsonFieldName("countryName") val countryName: String?
    )

    @Keep
    data class Files(
        @field:JsonFieldName("posterUrl") val posterUrl: String?
    )

    @Keep
    data class Genre(
        @field:JsonFieldName("genreId") val genreId: Int?,
        @field:JsonFieldName("genreName") val genreName: String?
    )

    @Keep
    data class Params(
        @field:JsonFieldName("ageLimit") val ageLimit: Int?,
        @field:JsonFieldName("isNew") val isNew: Boolean?,
        @field:JsonFieldName("isPremier") val isPremier: Boolean?,
        @field:JsonFieldName("isTvShow") val isTvShow: Boolean?
    )

    @Keep
    data class PaymentParams(
        @field:JsonFieldName("paymentModuleId") val paymentModuleId: Int?,
        @field:JsonFieldName("paymentType") val paymentType: String?
    )

    @Keep
    data class Rates(
        @field:JsonFieldName("imdb") val imdb: Double?,
        @field:JsonFieldName("itv") val itv: Double?,
        @field:JsonFieldName("kinopoisk") val kinopoisk: Double?
    )

    @Keep
    data class Quality(
        @field:JsonFieldName("qualityType") val qualityType: Int?,
        @field:JsonFieldName("qualityLabel") val qualityLabel: String?
    )
}
