/*
 * Holds the movie-details JSON response, parsed by Gson into one root class with nested classes
 * for people, catalogue entries, media files, flags, payment data and ratings. Gson matches each
 * JSON key to the field named in @SerializedName, so Kotlin property names can change without
 * affecting parsing. Every property is a nullable var, so a missing key or JSON null leaves null
 * rather than failing. Each nested class implements java.io.Serializable, so the whole object
 * graph can go through Java serialization.
 */
package uz.i_tv.core.model.details

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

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
    var movieSnapshots: List<MovieSnapshot?>?,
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
) : Serializable {
    // Actor, Director, Producer and Scenarist have the same four fields but remain separate types.
    // Inside each one, the name Files refers to that class's own nested Files, with a single
    // imageUrl, not to MovieDetailsModel.Files.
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
    ) : Serializable {
        /**
         * This nested class shadows the outer Files, so a person's files JSON object is read only
         * for imageUrl. Other keys in that object are ignored.
         */
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ) : Serializable
    }

    @Keep
    data class Country(
        @SerializedName("countryId")
        var countryId: Int?,
        @SerializedName("countryName")
        var countryName: String?
    ) : Serializable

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
    ) : Serializable {
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ) : Serializable
    }

    // Parses the root-level files object, with several image URLs. Any of them may be null on its
    // own, so code that displays images must choose a fallback itself.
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
        @SerializedName("iconUrl")
        var iconUrl: String?
    ) : Serializable

    @Keep
    data class Genre(
        @SerializedName("genreId")
        var genreId: Int?,
        @SerializedName("genreName")
        var genreName: String?
    ) : Serializable

    @Keep
    data class MovieLanguage(
        @SerializedName("trackKey")
        var trackKey: String?,
        @SerializedName("trackName")
        var trackName: String?
    ) : Serializable

    // Here Files again resolves to MovieSnapshot.Files, so each snapshot carries one imageUrl.
    @Keep
    data class MovieSnapshot(
        @SerializedName("files")
        var files: Files?,
        @SerializedName("snapshotId")
        var snapshotId: Int?
    ) : Serializable {
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ) : Serializable
    }

    // The flags are Boolean? rather than Boolean, so an absent flag reads as null, which is
    // distinct from false. A check such as isNew == true treats null as false.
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
    ) : Serializable

    @Keep
    data class PaymentParams(
        @SerializedName("paymentModuleId")
        var paymentModuleId: Int?,
        @SerializedName("paymentType")
        var paymentType: String?
    ) : Serializable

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
    ) : Serializable {
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ) : Serializable
    }

    // qualityType is kept as a raw Int from the JSON, and nothing in this model maps it to a
    // meaning.
    @Keep
    data class Quality(
        @SerializedName("qualityLabel")
        var qualityLabel: String?,
        @SerializedName("qualityType")
        var qualityType: Int?
    ) : Serializable

    // Each rating source is parsed separately as a nullable Double. A movie may therefore have,
    // for example, an imdb value while itv and kinopoisk are null.
    @Keep
    data class Rates(
        @SerializedName("imdb")
        var imdb: Double?,
        @SerializedName("itv")
        var itv: Double?,
        @SerializedName("kinopoisk")
        var kinopoisk: Double?
    ) : Serializable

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
    ) : Serializable {
        @Keep
        data class Files(
            @SerializedName("imageUrl")
            var imageUrl: String?
        ) : Serializable
    }
}
