/*
 * Request body confirming an added card with an otp; the Kotlin property sessionId is written
 * under the JSON key session.
 */
package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName

data class ConfirmCreditCardBodyModel(
    @SerializedName("session") val sessionId: Long,
    @SerializedName("otp") val otp: String
)
