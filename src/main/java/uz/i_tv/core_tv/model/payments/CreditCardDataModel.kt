/*
 * Parses a payment card: owner, provider, brand, number and expiry as strings, plus its id and
 * trust flag. Every field defaults to null, so Kotlin also gives it a no-argument constructor.
 */
package uz.i_tv.core_tv.model.payments

import com.google.gson.annotations.SerializedName

data class CreditCardDataModel(

    @SerializedName("cardOwner")
    val cardOwner: String? = null,

    @SerializedName("cardProvider")
    val cardProvider: String? = null,

    @SerializedName("expireDate")
    val expireDate: String? = null,

    @SerializedName("cardBrand")
    val cardBrand: String? = null,

    @SerializedName("itvCardId")
    val itvCardId: Int? = null,

    @SerializedName("cardNumber")
    val cardNumber: String? = null,

    @SerializedName("isTrusted")
    val isTrusted: Boolean? = null


) : ui.list.Identifiable {
    /**
     * Keyed by itvCardId; a card without an id gets "null".
     */
    override val uniqueId: String get() = itvCardId.toString()
}
