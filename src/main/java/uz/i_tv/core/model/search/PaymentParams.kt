/*
 * Payment module id and payment type string attached to a movie.
 */
package uz.i_tv.core.model.search

data class PaymentParams(
    val paymentModuleId: Int,
    val paymentType: String
)
