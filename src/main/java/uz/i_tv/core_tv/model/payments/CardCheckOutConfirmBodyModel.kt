/*
 * Body that confirms a card payment with an otp; its transactionId and session have the names and
 * types of the fields CheckOutCardDataModel parses.
 */
package uz.i_tv.core_tv.model.payments

import com.google.gson.annotations.SerializedName

data class CardCheckOutConfirmBodyModel(
    @SerializedName("itvCardId") val itvCardId: Int?,
    @SerializedName("cardProvider") val cardProvider: String?,
    @SerializedName("transactionId") val transactionId: String?,
    @SerializedName("session") val session: Int?,
    @SerializedName("otp") val otp: String?
)
