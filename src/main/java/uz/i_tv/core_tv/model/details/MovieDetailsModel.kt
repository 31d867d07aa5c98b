/*
 * Describes one movie's details response as Gson-mapped data classes: a top-level model with
 * scalar fields plus nested classes for people, countries, genres, languages, snapshots, images,
 * flags, payment, qualities and ratings. Each JSON key is bound by @SerializedName, and @Keep
 * stops the shrinker from stripping or renaming the classes and fields that Gson reads by
 * reflection. Every property is nullable, so a key missing from the JSON just leaves null. Every
 * class implements Serializable so the whole tree can go through Java serialization, and actor and
 * snapshot entries also implement Identifiable for list UI.
 */
package uz.i_tv.core_tv.model.details

import androidx.annotation.Keep
import java.io.Serializable
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

/**
 * Gson builds a Kotlin class that has no no-arg constructor without running the constructor, so
 * Kotlin's null checks never run; nullable types make that honest for absent keys.
 */
@Keep
data class MovieDetailsModel(
    @SerializedName("actors")
    var actors: List<Actor?>?,
    @SerializedName("countries")
    var countries: List<Country?>?,
    @SerializedName("directors")
    var directors: List<Director?>?,
    @SerializedName("files")
    var files: Files?,
    @SerializedName("genres")
    var genres: List<Genre?>?,
    @SerializedName("moduleId")
    var moduleId: Int?,
    @SerializedName("movieBudget")
    var movieBudget: String?,
    @SerializedName("movieDescription")
    var movieDescription: String?,
    @SerializedName("movieDuration")
    var movieDuration: Int?,
    @SerializedName("movieId")
    var movieId: Int?,
    @SerializedName("movieLabel")
    var movieLabel: String?,
    @SerializedName("movieLanguages")
    var movieLanguages: List<MovieLanguage?>?,
    @SerializedName("movieSlogan")
    var movieSlogan: String?,
    @SerializedName("movieSnapshots")
    val movieSnapshots: ArrayList<MovieSnapshot?>?,
    @SerializedName("movieTitle")
    var movieTitle: String?,
    @SerializedName("movieTitleOriginal")
    var movieTitleOriginal: String?,
    @SerializedName("params")
    var params: Params?,
    @SerializedName("paymentParams")
    var paymentParams: PaymentParams?,
    @SerializedName("producers")
    var producers: List<Producer?>?,
    @SerializedName("qualities")
    var qualities: List<Quality?>?,
    @SerializedName("rates")
    var rates: Rates?,
    @SerializedName("scenarists")
    var scenarists: List<Scenarist?>?,
    @SerializedName("shareUrl")
    var shareUrl: String?,
    @SerializedName("year")
    var year: Int?
): Serializable {
    // Inside Actor, the name Files means the nested Actor.Files below, not the outer
    // MovieDetailsModel.Files, so an actor's files object maps only imageUrl.
    @Keep
    data class Actor(
        @SerializedName("files")
        var files: Files?,
        @SerializedName("personId")
        var personId: Int?,
        @SerializedName("personName")
        var personName: String?,
        @SerializedName("personNameOriginal")
        var personNameOriginal: String?
    ): Serializable, Identifiable {
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ): Serializable

        /**
         * Kotlin turns a null Int? into the text "null", so all actors without a personId share
         * one key, and two actors with the same personId get the same key.
         */
        override val uniqueId: String
            get() = personId.toString()
    }

    @Keep
    data class Country(
        @SerializedName("countryId")
        var countryId: Int?,
        @SerializedName("countryName")
        var countryName: String?
    ): Serializable

    @Keep
    data class Director(
        @SerializedName("files")
        var files: Files?,
        @SerializedName("personId")
        var personId: Int?,
        @SerializedName("personName")
        var personName: String?,
        @SerializedName("personNameOriginal")
        var personNameOriginal: String?
    ): Serializable {
        /**
         * The same shadowing as in Actor applies: this Files holds only imageUrl.
         */
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ): Serializable
    }

    // The top-level files property uses this class, which holds several image URL variants and a
    // banner, each of which may be absent independently.
    @Keep
    data class Files(
        @SerializedName("largeImageUrl")
        var largeImageUrl: String?,
        @SerializedName("mediumImageUrl")
        var mediumImageUrl: String?,
        @SerializedName("posterUrl")
        var posterUrl: String?,
        @SerializedName("smallImageUrl")
        var smallImageUrl: String?,
        @SerializedName("defaultBanner")
        var defaultBanner: String?
    ): Serializable

    @Keep
    data class Genre(
        @SerializedName("genreId")
        var genreId: Int?,
        @SerializedName("genreName")
        var genreName: String?
    ): Serializable

    @Keep
    data class MovieLanguage(
        @SerializedName("trackKey")
        var trackKey: String?,
        @SerializedName("trackName")
        var trackName: String?
    ): Serializable

    // movieSnapshots is a val, so its list reference stays fixed after construction while Gson can
    // still fill it by reflection; the list itself remains mutable.
    @Keep
    data class MovieSnapshot(
        @SerializedName("files")
        var files: Files?,
        @SerializedName("snapshotId")
        var snapshotId: Int?
    ): Serializable, Identifiable {
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ): Serializable

        /**
         * As with actors, a missing snapshotId yields the key "null", so such snapshots are not
         * told apart by this key.
         */
        override val uniqueId: String
            get() = snapshotId.toString()

    }

    @Keep
    data class Params(
        @SerializedName("ageLimit")
        var ageLimit: Int?,
        @SerializedName("isNew")
        var isNew: Boolean?,
        @SerializedName("isPremier")
        var isPremier: Boolean?,
        @SerializedName("isTvShow")
        var isTvShow: Boolean?
    ): Serializable

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId")
        var paymentModuleId: Int?,
        @SerializedName("paymentType")
        var paymentType: String?
    ): Serializable

    @Keep
    data class Producer(
        @SerializedName("files")
        var files: Files?,
        @SerializedName("personId")
        var personId: Int?,
        @SerializedName("personName")
        var personName: String?,
        @SerializedName("personNameOriginal")
        var personNameOriginal: String?
    ): Serializable {
        /**
         * Nested Files again shadows the outer class here.
         */
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ): Serializable
    }

    @Keep
    data class Quality(
        @SerializedName("qualityLabel")
        var qualityLabel: String?,
        @SerializedName("qualityType")
        var qualityType: Int?
    ): Serializable

    // Each score source is a separate nullable Double, so a source without a rating stays null
    // instead of reading as 0.0.
    @Keep
    data class Rates(
        @SerializedName("imdb")
        var imdb: Double?,
        @SerializedName("itv")
        var itv: Double?,
        @SerializedName("kinopoisk")
        var kinopoisk: Double?
    ): Serializable

    @Keep
    data class Scenarist(
        @SerializedName("files")
        var files: Files?,
        @SerializedName("personId")
        var personId: Int?,
        @SerializedName("personName")
        var personName: String?,
        @SerializedName("personNameOriginal")
        var personNameOriginal: String?
    ): Serializable {
        /**
         * As in the other person classes, this Files maps only imageUrl.
         */
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ): Serializable
    }
}
