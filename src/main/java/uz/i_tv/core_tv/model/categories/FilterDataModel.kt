package uz.i_tv.core_tv.model.categories

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class FilterDataModel(
    @c_2("audioTracks") var audioTracks: List<AudioTrack?>?,
    @c_2("countries") var countries: List<Country?>?,
    @c_2("genres") var genres: List<Genre?>?,
    @c_2("labels") var labels: List<Label?>?,
    @c_2("years") var years: Years?
) {
    @Keep
    data class AudioTrack(
        @c_2("trackKey") var trackKey: String?,
        @c_2("trackName") var trackName: String?
    ) : Identifiable {
        /**
         * A null trackKey becomes the string "null", so all tracks without a key share one id.
         */
        override val uniqueId: String
            get() = trackKey.toString()
    }

    @Keep
    data class Country(
        @c_2("countryId") var countryId: Int?,
        @c_2("countryName") var countryName: String?
    ) : Identifiable {
        /**
         * Same rule here: a missing countryId gives the id "null", not an empty or absent one.
         */
        override val uniqueId: String
            get() = countryId.toString()
    }

    @Keep
    data class Genre(
        @c_2("genreId") var genreId: Int?,
        @c_2("genreName") var genreName: String?
    ) : Identifiable {
        override val uniqueId: String
            get() = genreId.toString()
    }

    @Keep
    data class Label(
        @c_2("label") var label: String?,
        @c_2("name") var name: String?
    ) : Identifiable {
        override val uniqueId: String
            get() = label.toString()
    }

    @Keep
    data class Years(
        @c_2("yearFrom") var yearFrom: Int?,
        @c_2("yearTo") var yearTo: Int?
    )
}
