/*
 * Gson data classes for one banner and the content it points to. Gson fills a BannerDataModel from
 * JSON by matching the SerializedName keys. Every field is nullable with a null default, so a
 * missing key simply stays null. The nested Details part holds the movie or channel data and its
 * people, images, prices and ratings. getUniqueId gives the banner's identity to the UniqueItem
 * contract, and it is built only from bannerId.
 */
package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import items.UniqueItem

@Keep
data class BannerDataModel(
    @SerializedName("bannerId") val bannerId: Int? = null,
    @SerializedName("bannerType") val bannerType: String? = null,
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("details") val details: Details? = null,
    @SerializedName("externalUrl") val externalUrl: Any? = null,
    @SerializedName("files") val files: Files? = null
) : UniqueItem {
    /**
     * Kotlin's toString on a nullable Int returns the text "null" when bannerId is missing.
     * Banners without an id therefore all share the id "null". An id of 42 gives "42".
     */
    override fun getUniqueId(): String {
        return bannerId.toString()
    }

    /**
     * This nested Files means Details.Files, not the outer BannerDataModel.Files. Inside Details,
     * the nearer name hides the outer one. The countries and genres lists have nullable elements,
     * so JSON null entries stay in them as nulls. producers is List<Any?>, so Gson keeps its
     * entries as generic values and does not build typed objects.
     */
    @Keep
    data class Details(
        @SerializedName("actors") val actors: List<Actor>? = null,
        @SerializedName("channelId") val channelId: Int? = null,
        @SerializedName("channelTitle") val channelTitle: String? = null,
        @SerializedName("channelDescription") val channelDescription: String? = null,
        @SerializedName("countries") val countries: List<Country?>? = null,
        @SerializedName("directors") val directors: List<Director>? = null,
        @SerializedName("files") val files: Files? = null,
        @SerializedName("genres") val genres: List<Genre?>? = null,
        @SerializedName("moduleId") val moduleId: Int? = null,
        @SerializedName("movieBudget") val movieBudget: String? = null,
        @SerializedName("movieDescription") val movieDescription: String? = null,
        @SerializedName("movieDuration") val movieDuration: Int? = null,
        @SerializedName("movieId") val movieId: Int? = null,
        @SerializedName("movieLabel") val movieLabel: String? = null,
        @SerializedName("movieLanguages") val movieLanguages: List<MovieLanguage>? = null,
        @SerializedName("movieSlogan") val movieSlogan: String? = null,
        @SerializedName("movieSnapshots") val movieSnapshots: List<MovieSnapshot>? = null,
        @SerializedName("movieTitle") val movieTitle: String? = null,
        @SerializedName("movieTitleOriginal") val movieTitleOriginal: String? = null,
        @SerializedName("params") val params: Params? = null,
        @SerializedName("paymentParams") val paymentParams: PaymentParams? = null,
        @SerializedName("producers") val producers: List<Any?>? = null,
        @SerializedName("qualities") val qualities: List<Quality>? = null,
        @SerializedName("rates") val rates: Rates? = null,
        @SerializedName("scenarists") val scenarists: List<Scenarist>? = null,
        @SerializedName("shareUrl") val shareUrl: String? = null,
        @SerializedName("year") val year: Int? = null
    ) {
        // In Actor, the type name Files means Actor.Files, which holds only imageUrl. It does not
        // mean the larger Details.Files. Director, Scenarist and MovieSnapshot use the same
        // pattern.
        @Keep
        data class Actor(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("personId") val personId: Int? = null,
            @SerializedName("personName") val personName: String? = null,
            @SerializedName("personNameOriginal") val personNameOriginal: String? = null
        ) {
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null
            )
        }

        // A list entry that is JSON null is stored as null, not as a Country with all fields null.
        @Keep
        data class Country(
            @SerializedName("countryId") val countryId: Int? = null,
            @SerializedName("countryName") val countryName: String? = null
        )

        @Keep
        data class Director(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("personId") val personId: Int? = null,
            @SerializedName("personName") val personName: String? = null,
            @SerializedName("personNameOriginal") val personNameOriginal: String? = null
        ) {
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null
            )
        }

        // This class has more image keys than the outer Files. tvBanner is Any?, so its runtime
        // type depends on the JSON value.
        @Keep
        data class Files(
            @SerializedName("defaultBanner") val defaultBanner: String? = null,
            @SerializedName("extraLargeBanner") val extraLargeBanner: String? = null,
            @SerializedName("extraSmallBanner") val extraSmallBanner: String? = null,
            @SerializedName("iconUrl") val iconUrl: String? = null,
            @SerializedName("largeBanner") val largeBanner: String? = null,
            @SerializedName("mediumBanner") val mediumBanner: String? = null,
            @SerializedName("posterUrl") val posterUrl: String? = null,
            @SerializedName("smallBanner") val smallBanner: String? = null,
            @SerializedName("tvBanner") val tvBanner: Any? = null
        )

        // As with Country, the genres list may hold null entries as well as Genre objects.
        @Keep
        data class Genre(
            @SerializedName("genreId") val genreId: Int? = null,
            @SerializedName("genreName") val genreName: String? = null
        )

        @Keep
        data class MovieLanguage(
            @SerializedName("trackKey") val trackKey: String? = null,
            @SerializedName("trackName") val trackName: String? = null
        )

        @Keep
        data class MovieSnapshot(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("snapshotId") val snapshotId: Int? = null
        ) {
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null
            )
        }

        // The flags are Boolean?, so null means the key was absent. Code that reads them must
        // decide how to treat null, and it cannot assume null means false.
        @Keep
        data class Params(
            @SerializedName("ageLimit") val ageLimit: Int? = null,
            @SerializedName("isFree") val isFree: Boolean? = null,
            @SerializedName("qualityLabel") val qualityLabel: String? = null,
            @SerializedName("isPurchased") val isPurchased: Boolean? = null,
            @SerializedName("isNew") val isNew: Boolean? = null,
            @SerializedName("isPremier") val isPremier: Boolean? = null,
            @SerializedName("isTvShow") val isTvShow: Boolean? = null
        )

        // Both fields stay null when the paymentParams object has no such keys.
        @Keep
        data class PaymentParams(
            @SerializedName("paymentModuleId") val paymentModuleId: Int? = null,
            @SerializedName("paymentType") val paymentType: String? = null
        )

        // qualityType is read as an Int. A JSON value that is not a number makes Gson fail while
        // parsing.
        @Keep
        data class Quality(
            @SerializedName("qualityLabel") val qualityLabel: String? = null,
            @SerializedName("qualityType") val qualityType: Int? = null,

            )

        // Gson fills imdb and kinopoisk as Doubles. itv is Any?, so it may arrive as a number, a
        // string or another JSON shape.
        @Keep
        data class Rates(
            @SerializedName("imdb") val imdb: Double? = null,
            @SerializedName("itv") val itv: Any? = null,
            @SerializedName("kinopoisk") val kinopoisk: Double? = null
        )

        @Keep
        data class Scenarist(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("personId") val personId: Int? = null,
            @SerializedName("personName") val personName: String? = null,
            @SerializedName("personNameOriginal") val personNameOriginal: String? = null
        ) {
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null
            )
        }
    }

    /**
     * This outer Files is used only by BannerDataModel.files and reads just three banner sizes.
     */
    @Keep
    data class Files(
        @SerializedName("largeBanner") val largeBanner: String? = null,
        @SerializedName("mediumBanner") val mediumBanner: String? = null,
        @SerializedName("smallBanner") val smallBanner: String? = null
    )
}
