package uz.i_tv.core_tv.model.details

import androidx.annotation.Keep
import java.io.Serializable
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every nested type also implements Serializable, because Java serialization of this model fails
 * with NotSerializableException if any reachable field type does not. Every field is nullable, so
 * any key may be absent.
 */
@Keep
data class MovieDetailsModel(
    @c_2("actors")
    var actors: List<Actor?>?,
    @c_2("countries")
    var countries: List<Country?>?,
    @c_2("directors")
    var directors: List<Director?>?,
    @c_2("files")
    var files: Files?,
    @c_2("genres")
    var genres: List<Genre?>?,
    @c_2("moduleId")
    var moduleId: Int?,
    @c_2("movieBudget")
    var movieBudget: String?,
    @c_2("movieDescription")
    var movieDescription: String?,
    @c_2("movieDuration")
    var movieDuration: Int?,
    @c_2("movieId")
    var movieId: Int?,
    @c_2("movieLabel")
    var movieLabel: String?,
    @c_2("movieLanguages")
    var movieLanguages: List<MovieLanguage?>?,
    @c_2("movieSlogan")
    var movieSlogan: String?,
    @c_2("movieSnapshots")
    val movieSnapshots: ArrayList<MovieSnapshot?>?,
    @c_2("movieTitle")
    var movieTitle: String?,
    @c_2("movieTitleOriginal")
    var movieTitleOriginal: String?,
    @c_2("params")
    var params: Params?,
    @c_2("paymentParams")
    var paymentParams: PaymentParams?,
    @c_2("producers")
    var producers: List<Producer?>?,
    @c_2("qualities")
    var qualities: List<Quality?>?,
    @c_2("rates")
    var rates: Rates?,
    @c_2("scenarists")
    var scenarists: List<Scenarist?>?,
    @c_2("shareUrl")
    var shareUrl: String?,
    @c_2("year")
    var year: Int?
): Serializable {
    @Keep
    data class Actor(
        @c_2("files")
        var files: Files?,
        @c_2("personId")
        var personId: Int?,
        @c_2("personName")
        var personName: String?,
        @c_2("personNameOriginal")
        var personNameOriginal: String?
    ): Serializable, Identifiable {
        /**
         * Inside Actor this nested Files hides the outer five-URL Files, so an actor's files holds
         * only imageUrl. Director, Producer, Scenarist and MovieSnapshot do the same.
         */
        @Keep
        data class Files(
            @c_2("imageUrl")
            var imageUrl: String?
        ): Serializable

        /**
         * A null personId becomes the string "null", so all actors without an id share one
         * uniqueId.
         */
        override val uniqueId: String
            get() = personId.toString()
    }

    @Keep
    data class Country(
        @c_2("countryId")
        var countryId: Int?,
        @c_2("countryName")
        var countryName: String?
    ): Serializable

    @Keep
    data class Director(
        @c_2("files")
        var files: Files?,
        @c_2("personId")
        var personId: Int?,
        @c_2("personName")
        var personName: String?,
        @c_2("personNameOriginal")
        var personNameOriginal: String?
    ): Serializable {
        @Keep
        data class Files(
            @c_2("imageUrl")
            var imageUrl: String?
        ): Serializable
    }

    /**
     * Within this file only the top-level files field uses this type. The person and snapshot
     * types each resolve Files to their own nested class.
     */
    @Keep
    data class Files(
        @c_2("largeImageUrl")
        var largeImageUrl: String?,
        @c_2("mediumImageUrl")
        var mediumImageUrl: String?,
        @c_2("posterUrl")
        var posterUrl: String?,
        @c_2("smallImageUrl")
        var smallImageUrl: String?,
        @c_2("defaultBanner")
        var defaultBanner: String?
    ): Serializable

    @Keep
    data class Genre(
        @c_2("genreId")
        var genreId: Int?,
        @c_2("genreName")
        var genreName: String?
    ): Serializable

    @Keep
    data class MovieLanguage(
        @c_2("trackKey")
        var trackKey: String?,
        @c_2("trackName")
        var trackName: String?
    ): Serializable

    @Keep
    data class MovieSnapshot(
        @c_2("files")
        var files: Files?,
        @c_2("snapshotId")
        var snapshotId: Int?
    ): Serializable, Identifiable {
        @Keep
        data class Files(
            @c_2("imageUrl")
            var imageUrl: String?
        ): Serializable

        /**
         * As in Actor, a null snapshotId gives "null", so every snapshot without an id shares that
         * uniqueId.
         */
        override val uniqueId: String
            get() = snapshotId.toString()

    }

    @Keep
    data class Params(
        @c_2("ageLimit")
        var ageLimit: Int?,
        @c_2("isNew")
        var isNew: Boolean?,
        @c_2("isPremier")
        var isPremier: Boolean?,
        @c_2("isTvShow")
        var isTvShow: Boolean?
    ): Serializable

    @Keep
    data class PaymentParams(
        @c_2("paymentModuleId")
        var paymentModuleId: Int?,
        @c_2("paymentType")
        var paymentType: String?
    ): Serializable

    @Keep
    data class Producer(
        @c_2("files")
        var files: Files?,
        @c_2("personId")
        var personId: Int?,
        @c_2("personName")
        var personName: String?,
        @c_2("personNameOriginal")
        var personNameOriginal: String?
    ): Serializable {
        @Keep
        data class Files(
            @c_2("imageUrl")
            var imageUrl: String?
        ): Serializable
    }

    @Keep
    data class Quality(
        @c_2("qualityLabel")
        var qualityLabel: String?,
        @c_2("qualityType")
        var qualityType: Int?
    ): Serializable

    @Keep
    data class Rates(
        @c_2("imdb")
        var imdb: Double?,
        @c_2("itv")
        var itv: Double?,
        @c_2("kinopoisk")
        var kinopoisk: Double?
    ): Serializable

    @Keep
    data class Scenarist(
        @c_2("files")
        var files: Files?,
        @c_2("personId")
        var personId: Int?,
        @c_2("personName")
        var personName: String?,
        @c_2("personNameOriginal")
        var personNameOriginal: String?
    ): Serializable {
        @Keep
        data class Files(
            @c_2("imageUrl")
            var imageUrl: String?
        ): Serializable
    }
}
