/*
 * Groups filter options, audio tracks, countries, genres, labels and a year range, parsed by Gson
 * where every list and field is nullable. The outer class and each nested class implement
 * java.io.Serializable so the whole graph can go through Java serialization.
 */
package uz.i_tv.core.model.categories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FilterDataModel(
    @SerializedName("audioTracks")
    var audioTracks: List<AudioTrack>?,
    @SerializedName("countries")
    var countries: List<Country>?,
    @SerializedName("genres")
    var genres: List<Genre>?,
    @SerializedName("labels")
    var labels: List<Label>?,
    @SerializedName("years")
    var years: Years?
) : java.io.Serializable {
    /**
     * Must stay Serializable: serializing the outer model fails if any nested value is not.
     */
    @Keep
    data class AudioTrack(
        @SerializedName("trackKey")
        var trackKey: String?,
        @SerializedName("trackName")
        var trackName: String?
    ) : java.io.Serializable

    @Keep
    data class Country(
        @SerializedName("countryId")
        var countryId: Int?,
        @SerializedName("countryName")
        var countryName: String?
    ) : java.io.Serializable

    @Keep
    data class Genre(
        @SerializedName("genreId")
        var genreId: Int?,
        @SerializedName("genreName")
        var genreName: String?
    ) : java.io.Serializable

    @Keep
    data class Label(
        @SerializedName("label")
        var label: String?,
        @SerializedName("name")
        var name: String?
    ) : java.io.Serializable

    /**
     * Holds yearFrom and yearTo as given; either may be null.
     */
    @Keep
    data class Years(
        @SerializedName("yearFrom")
        var yearFrom: Int?,
        @SerializedName("yearTo")
        var yearTo: Int?
    ): java.io.Serializable
}
