/*
 * Three nullable ratings, which Gson reads from the JSON keys imdb, itv and kinopoisk.
 */
package uz.i_tv.core.model.content

import com.google.gson.annotations.SerializedName

data class Rates(
    @SerializedName("imdb")
    val imdb: Double?,
    @SerializedName("itv")
    val itv: Double?,
    @SerializedName("kinopoisk")
    val kinopoisk: Double?
)
