/*
 * Describes one banner entry as Gson reads it from JSON, with each nested class standing for a
 * nested JSON object or an array element. Every property is nullable and defaults to null, so a
 * key missing from the response leaves that property null instead of failing. `@SerializedName` on
 * each field ties it to its JSON key even if the field is renamed, and `@Keep` keeps the classes
 * from being stripped by code shrinking. The only behaviour is `uniqueId`, which list code reaches
 * through `Identifiable`.
 */
package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import ui.list.Identifiable

/**
 * Top-level banner record. `externalUrl` is typed `Any?`, so Gson fills it with whatever JSON type
 * arrives (string, number, map or list). Callers must check its runtime type before using it.
 */
@Keep
data class BannersDataModel(
    @field:SerializedName("bannerId")
    val bannerId: Int? = null,
    @field:SerializedName("bannerType")
    val bannerType: String? = null,
    @field:SerializedName("contentId")
    val contentId: Int? = null,
    @field:SerializedName("details")
    val details: Details? = null,
    @field:SerializedName("externalUrl")
    val externalUrl: Any? = null,
    @field:SerializedName("files")
    val files: Files? = null
) : Identifiable {
    /**
     * Built from `bannerId` alone, so 42 becomes "42". A null `bannerId` becomes the text "null",
     * which means every banner without an id gets the same key.
     */
    override val uniqueId: String
        get() = bannerId.toString()

    /**
     * Puts channel fields (`channelId`, `channelTitle`) and movie fields (`movieId`, `movieTitle`,
     * `year`) in one flat object. Nothing here links them to `bannerType`, so readers must
     * null-check whichever group they use.
     */
    @Keep
    data class Details(
        @field:SerializedName("actors")
        val actors: List<Actor?>? = null,
        @field:SerializedName("channelId")
        val channelId: Int? = null,
        @field:SerializedName("channelTitle")
        val channelTitle: String? = null,
        @field:SerializedName("channelDescription")
        val channelDescription: String? = null,
        @field:SerializedName("countries")
        val countries: List<Country?>? = null,
        @field:SerializedName("directors")
        val directors: List<Director?>? = null,
        @field:SerializedName("files")
        val files: Files? = null,
        @field:SerializedName("genres")
        val genres: List<Genre?>? = null,
        @field:SerializedName("moduleId")
        val moduleId: Int? = null,
        @field:SerializedName("movieBudget")
        val movieBudget: String? = null,
        @field:SerializedName("movieDescription")
        val movieDescription: String? = null,
        @field:SerializedName("movieDuration")
        val movieDuration: Int? = null,
        @field:SerializedName("movieId")
        val movieId: Int? = null,
        @field:SerializedName("movieLabel")
        val movieLabel: String? = null,
        @field:SerializedName("movieLanguages")
        val movieLanguages: List<MovieLanguage?>? = null,
        @field:SerializedName("movieSlogan")
        val movieSlogan: String? = null,
        @field:SerializedName("movieSnapshots")
        val movieSnapshots: List<MovieSnapshot?>? = null,
        @field:SerializedName("movieTitle")
        val movieTitle: String? = null,
        @field:SerializedName("movieTitleOriginal")
        val movieTitleOriginal: String? = null,
        @field:SerializedName("params")
        val params: Params? = null,
        @field:SerializedName("paymentParams")
        val paymentParams: PaymentParams? = null,
        @field:SerializedName("producers")
        val producers: List<Any?>? = null,
        @field:SerializedName("qualities")
        val qualities: List<Quality?>? = null,
        @field:SerializedName("rates")
        val rates: Rates? = null,
        @field:SerializedName("scenarists")
        val scenarists: List<Scenarist?>? = null,
        @field:SerializedName("shareUrl")
        val shareUrl: String? = null,
        @field:SerializedName("year")
        val year: Int? = null
    ) {
        // Inside this class, `Files` resolves to the nested `Actor.Files`, not `Details.Files`,
        // because Kotlin looks in the innermost enclosing scope first. An actor's `files`
        // therefore carries only `imageUrl`.
        @Keep
        data class Actor(
            @field:SerializedName("files")
            val files: Files? = null,
            @field:SerializedName("personId")
            val personId: Int? = null,
            @field:SerializedName("personName")
            val personName: String? = null,
            @field:SerializedName("personNameOriginal")
            val personNameOriginal: String? = null
        ) {
            @Keep
            data class Files(
                @field:SerializedName("imageUrl")
                val imageUrl: String? = null
            )
        }

        // One element of the `countries` array, pairing an id with a display name.
        @Keep
        data class Country(
            @field:SerializedName("countryId")
            val countryId: Int? = null,
            @field:SerializedName("countryName")
            val countryName: String? = null
        )

        // Same shape as `Actor`, and its `Files` is likewise the local single-field class holding
        // `imageUrl`.
        @Keep
        data class Director(
            @field:SerializedName("files")
            val files: Files? = null,
            @field:SerializedName("personId")
            val personId: Int? = null,
            @field:SerializedName("personName")
            val personName: String? = null,
            @field:SerializedName("personNameOriginal")
            val personNameOriginal: String? = null
        ) {
            @Keep
            data class Files(
                @field:SerializedName("imageUrl")
                val imageUrl: String? = null
            )
        }

        // Holds the image URLs of the described content in several banner sizes, plus `iconUrl`
        // and `posterUrl`. `tvBanner` is `Any?`, so its runtime type is whatever the JSON holds
        // rather than a guaranteed string.
        @Keep
        data class Files(
            @field:SerializedName("defaultBanner")
            val defaultBanner: String? = null,
            @field:SerializedName("extraLargeBanner")
            val extraLargeBanner: String? = null,
            @field:SerializedName("extraSmallBanner")
            val extraSmallBanner: String? = null,
            @field:SerializedName("iconUrl")
            val iconUrl: String? = null,
            @field:SerializedName("largeBanner")
            val largeBanner: String? = null,
            @field:SerializedName("mediumBanner")
            val mediumBanner: String? = null,
            @field:SerializedName("posterUrl")
            val posterUrl: String? = null,
            @field:SerializedName("smallBanner")
            val smallBanner: String? = null,
            @field:SerializedName("tvBanner")
            val tvBanner: Any? = null
        )

        // One element of the `genres` array, pairing an id with a display name.
        @Keep
        data class Genre(
            @field:SerializedName("genreId")
            val genreId: Int? = null,
            @field:SerializedName("genreName")
            val genreName: String? = null
        )

        // An audio track entry; `trackKey` identifies the track and `trackName` is its label.
        @Keep
        data class MovieLanguage(
            @field:SerializedName("trackKey")
            val trackKey: String? = null,
            @field:SerializedName("trackName")
            val trackName: String? = null
        )

        // One still image of the movie, and its `Files` is the local class holding only
        // `imageUrl`.
        @Keep
        data class MovieSnapshot(
            @field:SerializedName("files")
            val files: Files? = null,
            @field:SerializedName("snapshotId")
            val snapshotId: Int? = null
        ) {
            @Keep
            data class Files(
                @field:SerializedName("imageUrl")
                val imageUrl: String? = null
            )
        }

        // Every flag is `Boolean?`, so an absent key gives null, which is neither true nor false.
        // Tests such as `isFree == true` treat null as false, while `!!` would throw.
        @Keep
        data class Params(
            @field:SerializedName("ageLimit")
            val ageLimit: Int? = null,
            @field:SerializedName("isFree")
            val isFree: Boolean? = null,
            @field:SerializedName("qualityLabel")
            val qualityLabel: String? = null,
            @field:SerializedName("isPurchased")
            val isPurchased: Boolean? = null,
            @field:SerializedName("isNew")
            val isNew: Boolean? = null,
            @field:SerializedName("isPremier")
            val isPremier: Boolean? = null,
            @field:SerializedName("isTvShow")
            val isTvShow: Boolean? = null
        )

        // Payment settings for the content, pairing a module id with a type string.
        @Keep
        data class PaymentParams(
            @field:SerializedName("paymentModuleId")
            val paymentModuleId: Int? = null,
            @field:SerializedName("paymentType")
            val paymentType: String? = null
        )

        // One available quality, pairing a display label with a numeric type.
        @Keep
        data class Quality(
            @field:SerializedName("qualityLabel")
            val qualityLabel: String? = null,
            @field:SerializedName("qualityType")
            val qualityType: Int? = null
        )

        // Ratings from separate sources. `imdb` and `kinopoisk` parse as `Double`, while `itv` is
        // `Any?` and may hold any JSON value type.
        @Keep
        data class Rates(
            @field:SerializedName("imdb")
            val imdb: Double? = null,
            @field:SerializedName("itv")
            val itv: Any? = null,
            @field:SerializedName("kinopoisk")
            val kinopoisk: Double? = null
        )

        // Same shape as `Actor` and `Director`, and its `Files` is again the local class holding
        // only `imageUrl`.
        @Keep
        data class Scenarist(
            @field:SerializedName("files")
            val files: Files? = null,
            @field:SerializedName("personId")
            val personId: Int? = null,
            @field:SerializedName("personName")
            val personName: String? = null,
            @field:SerializedName("personNameOriginal")
            val personNameOriginal: String? = null
        ) {
            @Keep
            data class Files(
                @field:SerializedName("imageUrl")
                val imageUrl: String? = null
            )
        }
    }

    /**
     * Banner-level image holder with just `bannerUrl`. The outer `files` property resolves to this
     * class, while `Details.files` resolves to `Details.Files`, which has the sized banner URLs
     * instead.
     */
    @Keep
    data class Files(
        @field:SerializedName("bannerUrl")
        val bannerUrl: String? = null
    )
}
