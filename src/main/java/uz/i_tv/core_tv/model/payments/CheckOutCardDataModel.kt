/*
 * Parses a card checkout response: whether the card is trusted, a phone number, and the session
 * and transactionId that CardCheckOutConfirmBodyModel also carries.
 */
package uz.i_tv.core_tv.model.payments

import com.google.gson.annotations.SerializedName

data class CheckOutCardDataModel(
    @SerializedName("isTrusted") val isTrusted: Boolean?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("session") val session: Int?,
    @SerializedName("transactionId") val transactionId: String?,
)
