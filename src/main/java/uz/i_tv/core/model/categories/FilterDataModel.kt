package uz.i_tv.core.model.categories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Every nested type is also Serializable, since a non-serializable member would make serializing
 * the filter throw NotSerializableException. Any list may be null.
 */
@Keep
data class FilterDataModel(
    @c_2("audioTracks")
    var audioTracks: List<AudioTrack>?,
    @c_2("countries")
    var countries: List<Country>?,
    @c_2("genres")
    var genres: List<Genre>?,
    @c_2("labels")
    var labels: List<Label>?,
    @c_2("years")
    var years: Years?
) : java.io.Serializable {
    @Keep
    data class AudioTrack(
        @c_2("trackKey")
        var trackKey: String?,
        @c_2("trackName")
        var trackName: String?
    ) : java.io.Serializable

    @Keep
    data class Country(
        @c_2("countryId")
        var countryId: Int?,
        @c_2("countryName")
        var countryName: String?
    ) : java.io.Serializable

    @Keep
    data class Genre(
        @c_2("genreId")
        var genreId: Int?,
        @c_2("genreName")
        var genreName: String?
    ) : java.io.Serializable

    @Keep
    data class Label(
        @c_2("label")
        var label: String?,
        @c_2("name")
        var name: String?
    ) : java.io.Serializable

    /**
     * Either bound may be null, and nothing here requires yearFrom to be at most yearTo.
     */
    @Keep
    data class Years(
        @c_2("yearFrom")
        var yearFrom: Int?,
        @c_2("yearTo")
        var yearTo: Int?
    ): java.io.Serializable
}
