/*
 * Body that starts a card payment for a subscription option: card id and provider, amount, and an
 * integer isRenewal flag.
 */
package uz.i_tv.core_tv.model.payments

import com.google.gson.annotations.SerializedName

data class CardCheckOutBodyModel(
    @SerializedName("itvCardId") val itvCardId: Int?,
    @SerializedName("amount") val amount: Long?,
    @SerializedName("cardProvider") val cardProvider: String?,
    @SerializedName("optionId") val optionId: Int?,
    @SerializedName("isRenewal") val isRenewal: Int?
)
