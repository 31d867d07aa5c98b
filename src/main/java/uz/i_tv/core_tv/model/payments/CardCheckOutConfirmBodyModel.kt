package uz.i_tv.core_tv.model.payments

import com.google.gson.annotations.SerializedName as c_2

/**
 * session is an Int here but a Long in the card-adding models.
 */
data class CardCheckOutConfirmBodyModel(
    @c_2("itvCardId") val itvCardId: Int?,
    @c_2("cardProvider") val cardProvider: String?,
    @c_2("transactionId") val transactionId: String?,
    @c_2("session") val session: Int?,
    @c_2("otp") val otp: String?
)
