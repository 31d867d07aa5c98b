/*
 * Holds the filter options that Gson reads from JSON: lists of audio tracks, countries, genres and
 * labels, each exposing a string id through Identifiable, plus one year range.
 */
package uz.i_tv.core_tv.model.categories

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming these classes and fields, which Gson finds
 * by reflection through the SerializedName keys.
 */
@Keep
data class FilterDataModel(
    @SerializedName("audioTracks") var audioTracks: List<AudioTrack?>?,
    @SerializedName("countries") var countries: List<Country?>?,
    @SerializedName("genres") var genres: List<Genre?>?,
    @SerializedName("labels") var labels: List<Label?>?,
    @SerializedName("years") var years: Years?
) {
    @Keep
    data class AudioTrack(
        @SerializedName("trackKey") var trackKey: String?,
        @SerializedName("trackName") var trackName: String?
    ) : Identifiable {
        /**
         * Nullable toString turns a missing trackKey into the text "null", so every track without
         * a key gets that same id.
         */
        override val uniqueId: String
            get() = trackKey.toString()
    }

    @Keep
    data class Country(
        @SerializedName("countryId") var countryId: Int?,
        @SerializedName("countryName") var countryName: String?
    ) : Identifiable {
        override val uniqueId: String
            get() = countryId.toString()
    }

    @Keep
    data class Genre(
        @SerializedName("genreId") var genreId: Int?,
        @SerializedName("genreName") var genreName: String?
    ) : Identifiable {
        override val uniqueId: String
            get() = genreId.toString()
    }

    @Keep
    data class Label(
        @SerializedName("label") var label: String?,
        @SerializedName("name") var name: String?
    ) : Identifiable {
        /**
         * The id comes from the label field, not from name.
         */
        override val uniqueId: String
            get() = label.toString()
    }

    /**
     * Years has no id, so it is not used as a list item, and either bound may be null.
     */
    @Keep
    data class Years(
        @SerializedName("yearFrom") var yearFrom: Int?,
        @SerializedName("yearTo") var yearTo: Int?
    )
}
