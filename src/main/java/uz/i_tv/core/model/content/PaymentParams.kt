/*
 * Holds a payment module id and payment type string for DataTest.
 */
package uz.i_tv.core.model.content

data class PaymentParams(
    val paymentModuleId: Int,
    val paymentType: String
)
