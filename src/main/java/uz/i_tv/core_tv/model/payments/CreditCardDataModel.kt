package uz.i_tv.core_tv.model.payments

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Every field is nullable with a null default, so a payload missing any key still builds an
 * instance.
 */
data class CreditCardDataModel(

    @JsonFieldName("cardOwner")
    val cardOwner: String? = null,

    @JsonFieldName("cardProvider")
    val cardProvider: String? = null,

    @JsonFieldName("expireDate")
    val expireDate: String? = null,

    @JsonFieldName("cardBrand")
    val cardBrand: String? = null,

    @JsonFieldName("itvCardId")
    val itvCardId: Int? = null,

    @JsonFieldName("cardNumber")
    val cardNumber: String? = null,

    @JsonFieldName("isTrusted")
    val isTrusted: Boolean? = null


) : ui.list.Identifiable {
    override val uniqueId: String get() = itvCardId.toString()
}
