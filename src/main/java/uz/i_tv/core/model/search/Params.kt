/*
 * A movie's age limit and its new, premiere and TV-show flags; all are nullable.
 */
package uz.i_tv.core.model.search

data class Params(
    val ageLimit: Int?,
    val isNew: Boolean?,
    val isPremier: Boolean?,
    val isTvShow: Boolean?
)
