package uz.i_tv.core_tv.model.payments

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every field is nullable, and isRenewal is an Int rather than a Boolean.
 */
data class CardCheckOutBodyModel(
    @c_2("itvCardId") val itvCardId: Int?,
    @c_2("amount") val amount: Long?,
    @c_2("cardProvider") val cardProvider: String?,
    @c_2("optionId") val optionId: Int?,
    @c_2("isRenewal") val isRenewal: Int?
)
