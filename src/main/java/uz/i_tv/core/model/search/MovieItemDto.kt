/*
 * Describes one movie in search results, bundling poster, genres, flags, payment info, qualities
 * and ratings.
 */
package uz.i_tv.core.model.search

import ui.list.Identifiable

data class MovieItemDto(
    val files: Files,
    val genres: List<Genre>,
    val moduleId: Int,
    val movieId: Int,
    val movieLabel: String,
    val movieTitle: String,
    val params: Params,
    val paymentParams: PaymentParams,
    val qualities: List<Quality>,
    val rates: Rates,
    val year: Int
) : Identifiable {
    /**
     * Keyed by movie id, not module id.
     */
    override val uniqueId: String get() = movieId.toString()
}
