/*
 * Pairs a mutable title with a mutable list of movie-detail actors.
 */
package uz.i_tv.core.model

import uz.i_tv.core.model.details.MovieDetailsModel

data class ForActorsData(
    var title: String,
    var persons: List<MovieDetailsModel.Actor>
)
