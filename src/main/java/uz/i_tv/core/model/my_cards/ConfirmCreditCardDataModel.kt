/*
 * Response describing a card after confirmation; every field is nullable and defaults to null when
 * the model is built in Kotlin.
 */
package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName

/**
 * itvCardId has the same JSON key and Int type as the card id sent in checkout requests.
 */
data class ConfirmCreditCardDataModel(
    @SerializedName("cardOwner") val cardOwner: String? = null,
    @SerializedName("cardProvider") val cardProvider: String? = null,
    @SerializedName("expireDate") val expireDate: String? = null,
    @SerializedName("cardBrand") val cardBrand: String? = null,
    @SerializedName("itvCardId") val itvCardId: Int? = null,
    @SerializedName("cardNumber") val cardNumber: String? = null,
    @SerializedName("isTrusted") val isTrusted: Boolean? = null
)
