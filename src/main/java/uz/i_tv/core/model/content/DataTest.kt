package uz.i_tv.core.model.content

import ui.list.Identifiable

data class DataTest(
    val files: Files,
    val genres: List<Genre>,
    val moduleId: Int,
    val movieId: Int,
    val movieLabel: String,
    val movieTitle: String,
    val params: Params,
    val paymentParams: PaymentParams,
    val qualities: List<Quality>,
    val rates: Rates?,
    val year: Int
) : Identifiable {
    /**
     * Built from movieId, so each movie has its own uniqueId.
     */
    override val uniqueId: String = movieId.toString()
}
