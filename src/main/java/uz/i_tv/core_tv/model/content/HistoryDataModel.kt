/*
 * A Gson-parsed watch-history entry with nested detail blocks, made Identifiable so list code can
 * tell entries apart through uniqueId. Each class here gives every constructor parameter a
 * default, so Kotlin generates a no-arg constructor. Gson calls that constructor, and any key
 * absent from the JSON keeps its default. Nested type names repeat across levels, so which Files
 * or Params a property means depends on where it is declared.
 */
package uz.i_tv.core_tv.model.content

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

/**
 * type has no SerializedName, yet a default Gson still reads it from a JSON key named type. When
 * that key is absent, the no-arg constructor leaves it at 1. watchedAt and type are var, so
 * changing either after parsing changes this data class's equals and hashCode.
 */
@Keep
data class HistoryDataModel(
    @SerializedName("contentId") val contentId: Int? = null,
    @SerializedName("details") val details: Details? = null,
    @SerializedName("episodeNumber") val episodeNumber: Int? = null,
    @SerializedName("episodeTitle") val episodeTitle: String? = null,
    @SerializedName("fileDuration") val fileDuration: Int? = null,
    @SerializedName("fileId") val fileId: Int? = null,
    @SerializedName("files") val files: Files? = null,
    @SerializedName("lastPosition") val lastPosition: Int? = null,
    @SerializedName("moduleId") val moduleId: Int? = null,
    @SerializedName("params") val params: Params? = null,
    @SerializedName("paymentModuleId") val paymentModuleId: Int? = null,
    @SerializedName("seasonId") val seasonId: Int? = null,
    @SerializedName("watchedAt") var watchedAt: Long? = null,
    var type: Int = 1,
) : Identifiable {
    /**
     * A null fileId becomes the string "null", so every item without a fileId shares one unique
     * id, and items with the same fileId count as the same item whatever their episode or season.
     */
    override val uniqueId: String get() {
        // Computed on every read from the current fileId, for example fileId 42 gives "42". The
        // entry's other fields play no part in the id.
        return this.fileId.toString()
    }

    /**
     * Nested classes here shadow the outer ones: inside Details, Files and Params mean
     * Details.Files and Details.Params, not the top-level HistoryDataModel.Files and
     * HistoryDataModel.Params, which have different fields.
     */
    @Keep
    data class Details(
        @SerializedName("actors") val actors: List<Actor>? = null,
        @SerializedName("countries") val countries: List<Country>? = null,
        @SerializedName("directors") val directors: List<Director>? = null,
        @SerializedName("files") val files: Files? = null,
        @SerializedName("genres") val genres: List<Genre>? = null,
        @SerializedName("moduleId") val moduleId: Int? = null,
        @SerializedName("movieBudget") val movieBudget: String? = null,
        @SerializedName("movieDescription") val movieDescription: String? = null,
        @SerializedName("movieDuration") val movieDuration: Int? = null,
        @SerializedName("movieId") val movieId: Int? = null,
        @SerializedName("movieLabel") val movieLabel: String? = null,
        @SerializedName("movieLanguages") val movieLanguages: List<Any?>? = null,
        @SerializedName("movieSlogan") val movieSlogan: String? = null,
        @SerializedName("movieSnapshots") val movieSnapshots: List<MovieSnapshot?>? = null,
        @SerializedName("movieTitle") val movieTitle: String? = null,
        @SerializedName("movieTitleOriginal") val movieTitleOriginal: String? = null,
        @SerializedName("params") val params: Params? = null,
        @SerializedName("paymentParams") val paymentParams: PaymentParams? = null,
        @SerializedName("producers") val producers: List<Producer>? = null,
        @SerializedName("qualities") val qualities: List<Quality>? = null,
        @SerializedName("rates") val rates: Rates? = null,
        @SerializedName("scenarists") val scenarists: List<Scenarist>? = null,
        @SerializedName("shareUrl") val shareUrl: String? = null,
        @SerializedName("year") val year: Int? = null,
    ) {
        // Actor.Files is a separate type with only imageUrl. The same pattern repeats for
        // Director, Producer, Scenarist and MovieSnapshot.
        @Keep
        data class Actor(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("personId") val personId: Int? = null,
            @SerializedName("personName") val personName: String? = null,
            @SerializedName("personNameOriginal") val personNameOriginal: String? = null,
        ) {
            /**
             * Only imageUrl is read from a person's files block; a default Gson skips any other
             * keys in it.
             */
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null,
            )
        }

        // Both fields are nullable, so a country can arrive with only its id or only its name.
        @Keep
        data class Country(
            @SerializedName("countryId") val countryId: Int? = null,
            @SerializedName("countryName") val countryName: String? = null,
        )

        // Director has the same fields as Actor but is a distinct type, so one cannot stand in for
        // the other despite the matching shape.
        @Keep
        data class Director(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("personId") val personId: Int? = null,
            @SerializedName("personName") val personName: String? = null,
            @SerializedName("personNameOriginal") val personNameOriginal: String? = null,
        ) {
            /**
             * Like Actor.Files, this holds just the person's image.
             */
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null,
            )
        }

        // iconUrl and tvBanner are Any?, so Gson picks the runtime type from the JSON: a string
        // stays a String, a number becomes a Double and an object becomes a map. Callers must
        // check the type before use.
        @Keep
        data class Files(
            @SerializedName("defaultBanner") val defaultBanner: String? = null,
            @SerializedName("desktopBanner") val desktopBanner: String? = null,
            @SerializedName("extraLargeBanner") val extraLargeBanner: String? = null,
            @SerializedName("extraSmallBanner") val extraSmallBanner: String? = null,
            @SerializedName("iconUrl") val iconUrl: Any? = null,
            @SerializedName("largeBanner") val largeBanner: String? = null,
            @SerializedName("mediumBanner") val mediumBanner: String? = null,
            @SerializedName("mobileLandscapeBanner") val mobileLandscapeBanner: String? = null,
            @SerializedName("mobilePortraitBanner") val mobilePortraitBanner: String? = null,
            @SerializedName("posterUrl") val posterUrl: String? = null,
            @SerializedName("smallBanner") val smallBanner: String? = null,
            @SerializedName("tabletLandscapeBanner") val tabletLandscapeBanner: String? = null,
            @SerializedName("tabletPortraitBanner") val tabletPortraitBanner: String? = null,
            @SerializedName("tvBanner") val tvBanner: Any? = null,
        )

        // Both fields are nullable; a genre may come with a name but no id.
        @Keep
        data class Genre(
            @SerializedName("genreId") val genreId: Int? = null,
            @SerializedName("genreName") val genreName: String? = null,
        )

        // movieSnapshots is List<MovieSnapshot?>, so a JSON null inside the array becomes a null
        // element instead of being dropped.
        @Keep
        data class MovieSnapshot(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("snapshotId") val snapshotId: Int? = null,
        ) {
            // Each snapshot's image is its own one-field block.
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null,
            )
        }

        // Each flag is Boolean?, which keeps three states. A test such as isNew == true treats a
        // missing key as false.
        @Keep
        data class Params(
            @SerializedName("ageLimit") val ageLimit: Int? = null,
            @SerializedName("isNew") val isNew: Boolean? = null,
            @SerializedName("isPremier") val isPremier: Boolean? = null,
            @SerializedName("isTvShow") val isTvShow: Boolean? = null,
        )

        // This paymentModuleId is parsed independently of the entry's own paymentModuleId, and
        // nothing here keeps the two equal.
        @Keep
        data class PaymentParams(
            @SerializedName("paymentModuleId") val paymentModuleId: Int? = null,
            @SerializedName("paymentType") val paymentType: String? = null,
        )

        // Producer is structurally identical to Actor and Director but remains its own type.
        @Keep
        data class Producer(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("personId") val personId: Int? = null,
            @SerializedName("personName") val personName: String? = null,
            @SerializedName("personNameOriginal") val personNameOriginal: String? = null,
        ) {
            /**
             * This Files holds only the producer's image URL.
             */
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null,
            )
        }

        // qualityType is a raw Int and qualityLabel a free string, both kept exactly as sent.
        @Keep
        data class Quality(
            @SerializedName("qualityLabel") val qualityLabel: String? = null,
            @SerializedName("qualityType") val qualityType: Int? = null,
        )

        // imdb and kinopoisk parse as Double, while itv is Any?, so a numeric itv arrives as a
        // Double and a string itv as a String.
        @Keep
        data class Rates(
            @SerializedName("imdb") val imdb: Double? = null,
            @SerializedName("itv") val itv: Any? = null,
            @SerializedName("kinopoisk") val kinopoisk: Double? = null,
        )

        // Scenarist follows the same person shape as the other crew types.
        @Keep
        data class Scenarist(
            @SerializedName("files") val files: Files? = null,
            @SerializedName("personId") val personId: Int? = null,
            @SerializedName("personName") val personName: String? = null,
            @SerializedName("personNameOriginal") val personNameOriginal: String? = null,
        ) {
            /**
             * The scenarist's image block, again a one-field type.
             */
            @Keep
            data class Files(
                @SerializedName("imageUrl") val imageUrl: String? = null,
            )
        }
    }

    /**
     * Only the entry's own files property uses this type. It keeps imageUrl alone, while
     * Details.files carries the banner set.
     */
    @Keep
    data class Files(
        @SerializedName("imageUrl") val imageUrl: String? = null,
    )

    /**
     * A null isFree means the key was absent, and an isFree == true test counts that as not free.
     */
    @Keep
    data class Params(
        @SerializedName("isFree") val isFree: Boolean? = null,
    )
}
