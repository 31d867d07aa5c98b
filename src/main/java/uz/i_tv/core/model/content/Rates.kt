package uz.i_tv.core.model.content

import com.google.gson.annotations.SerializedName as c_2

/**
 * Each score is nullable, so a missing rating stays null rather than zero.
 */
data class Rates(
    @c_2("imdb")
    val imdb: Double?,
    @c_2("itv")
    val itv: Double?,
    @c_2("kinopoisk")
    val kinopoisk: Double?
)
