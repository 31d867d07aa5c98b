/*
 * Three ratings typed Any, so readers must check each value's type.
 */
package uz.i_tv.core.model.search

data class Rates(
    val imdb: Any,
    val itv: Any,
    val kinopoisk: Any
)
