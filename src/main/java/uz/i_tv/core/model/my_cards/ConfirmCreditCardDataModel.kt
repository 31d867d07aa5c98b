package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field defaults to null; itvCardId has the same Int type as the itvCardId fields of the
 * checkout bodies.
 */
data class ConfirmCreditCardDataModel(
    @c_2("cardOwner") val cardOwner: String? = null,
    @c_2("cardProvider") val cardProvider: String? = null,
    @c_2("expireDate") val expireDate: String? = null,
    @c_2("cardBrand") val cardBrand: String? = null,
    @c_2("itvCardId") val itvCardId: Int? = null,
    @c_2("cardNumber") val cardNumber: String? = null,
    @c_2("isTrusted") val isTrusted: Boolean? = null
)
