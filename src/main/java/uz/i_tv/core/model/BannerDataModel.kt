package uz.i_tv.core.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2
import items.UniqueItem

/**
 * Keep stops code shrinking from removing or renaming these classes and properties. Every field is
 * nullable with a null default, so a no-argument instance can be built and an absent field is left
 * as null.
 */
@Keep
data class BannerDataModel(
    @c_2("bannerId") val bannerId: Int? = null,
    @c_2("bannerType") val bannerType: String? = null,
    @c_2("contentId") val contentId: Int? = null,
    @c_2("details") val details: Details? = null,
    @c_2("externalUrl") val externalUrl: Any? = null,
    @c_2("files") val files: Files? = null
) : UniqueItem {
    /**
     * A null bannerId becomes the string "null", so every banner without an id reports the same
     * unique id.
     */
    override fun getUniqueId(): String {
        return bannerId.toString()
    }

    /**
     * Inside Details, the name Files means Details.Files, which has nine image fields, not the
     * three-field BannerDataModel.Files. A Files type moved to another nesting level would change
     * which class each files property uses.
     */
    @Keep
    data class Details(
        @c_2("actors") val actors: List<Actor>? = null,
        @c_2("channelId") val channelId: Int? = null,
        @c_2("channelTitle") val channelTitle: String? = null,
        @c_2("channelDescription") val channelDescription: String? = null,
        @c_2("countries") val countries: List<Country?>? = null,
        @c_2("directors") val directors: List<Director>? = null,
        @c_2("files") val files: Files? = null,
        @c_2("genres") val genres: List<Genre?>? = null,
        @c_2("moduleId") val moduleId: Int? = null,
        @c_2("movieBudget") val movieBudget: String? = null,
        @c_2("movieDescription") val movieDescription: String? = null,
        @c_2("movieDuration") val movieDuration: Int? = null,
        @c_2("movieId") val movieId: Int? = null,
        @c_2("movieLabel") val movieLabel: String? = null,
        @c_2("movieLanguages") val movieLanguages: List<MovieLanguage>? = null,
        @c_2("movieSlogan") val movieSlogan: String? = null,
        @c_2("movieSnapshots") val movieSnapshots: List<MovieSnapshot>? = null,
        @c_2("movieTitle") val movieTitle: String? = null,
        @c_2("movieTitleOriginal") val movieTitleOriginal: String? = null,
        @c_2("params") val params: Params? = null,
        @c_2("paymentParams") val paymentParams: PaymentParams? = null,
        @c_2("producers") val producers: List<Any?>? = null,
        @c_2("qualities") val qualities: List<Quality>? = null,
        @c_2("rates") val rates: Rates? = null,
        @c_2("scenarists") val scenarists: List<Scenarist>? = null,
        @c_2("shareUrl") val shareUrl: String? = null,
        @c_2("year") val year: Int? = null
    ) {
        @Keep
        data class Actor(
            @c_2("files") val files: Files? = null,
            @c_2("personId") val personId: Int? = null,
            @c_2("personName") val personName: String? = null,
            @c_2("personNameOriginal") val personNameOriginal: String? = null
        ) {
            /**
             * This Files shadows Details.Files, so an actor's files property holds only imageUrl.
             * Director, MovieSnapshot and Scenarist each declare their own identical copy. These
             * are separate types, so values cannot be assigned across them.
             */
            @Keep
            data class Files(
                @c_2("imageUrl") val imageUrl: String? = null
            )
        }

        @Keep
        data class Country(
            @c_2("countryId") val countryId: Int? = null,
            @c_2("countryName") val countryName: String? = null
        )

        @Keep
        data class Director(
            @c_2("files") val files: Files? = null,
            @c_2("personId") val personId: Int? = null,
            @c_2("personName") val personName: String? = null,
            @c_2("personNameOriginal") val personNameOriginal: String? = null
        ) {
            @Keep
            data class Files(
                @c_2("imageUrl") val imageUrl: String? = null
            )
        }

        // tvBanner is typed Any, unlike the other string fields, so callers must check its runtime
        // type before using it. The same holds for externalUrl, Rates.itv and the producers
        // elements.
        @Keep
        data class Files(
            @c_2("defaultBanner") val defaultBanner: String? = null,
            @c_2("extraLargeBanner") val extraLargeBanner: String? = null,
            @c_2("extraSmallBanner") val extraSmallBanner: String? = null,
            @c_2("iconUrl") val iconUrl: String? = null,
            @c_2("largeBanner") val largeBanner: String? = null,
            @c_2("mediumBanner") val mediumBanner: String? = null,
            @c_2("posterUrl") val posterUrl: String? = null,
            @c_2("smallBanner") val smallBanner: String? = null,
            @c_2("tvBanner") val tvBanner: Any? = null
        )

        @Keep
        data class Genre(
            @c_2("genreId") val genreId: Int? = null,
            @c_2("genreName") val genreName: String? = null
        )

        @Keep
        data class MovieLanguage(
            @c_2("trackKey") val trackKey: String? = null,
            @c_2("trackName") val trackName: String? = null
        )

        @Keep
        data class MovieSnapshot(
            @c_2("files") val files: Files? = null,
            @c_2("snapshotId") val snapshotId: Int? = null
        ) {
            @Keep
            data class Files(
                @c_2("imageUrl") val imageUrl: String? = null
            )
        }

        @Keep
        data class Params(
            @c_2("ageLimit") val ageLimit: Int? = null,
            @c_2("isFree") val isFree: Boolean? = null,
            @c_2("qualityLabel") val qualityLabel: String? = null,
            @c_2("isPurchased") val isPurchased: Boolean? = null,
            @c_2("isNew") val isNew: Boolean? = null,
            @c_2("isPremier") val isPremier: Boolean? = null,
            @c_2("isTvShow") val isTvShow: Boolean? = null
        )

        @Keep
        data class PaymentParams(
            @c_2("paymentModuleId") val paymentModuleId: Int? = null,
            @c_2("paymentType") val paymentType: String? = null
        )

        @Keep
        data class Quality(
            @c_2("qualityLabel") val qualityLabel: String? = null,
            @c_2("qualityType") val qualityType: Int? = null,

            )

        @Keep
        data class Rates(
            @c_2("imdb") val imdb: Double? = null,
            @c_2("itv") val itv: Any? = null,
            @c_2("kinopoisk") val kinopoisk: Double? = null
        )

        @Keep
        data class Scenarist(
            @c_2("files") val files: Files? = null,
            @c_2("personId") val personId: Int? = null,
            @c_2("personName") val personName: String? = null,
            @c_2("personNameOriginal") val personNameOriginal: String? = null
        ) {
            @Keep
            data class Files(
                @c_2("imageUrl") val imageUrl: String? = null
            )
        }
    }

    /**
     * This Files is used only by the top-level files property. Details.files has its own type.
     */
    @Keep
    data class Files(
        @c_2("largeBanner") val largeBanner: String? = null,
        @c_2("mediumBanner") val mediumBanner: String? = null,
        @c_2("smallBanner") val smallBanner: String? = null
    )
}
