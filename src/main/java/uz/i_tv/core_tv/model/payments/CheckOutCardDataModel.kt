package uz.i_tv.core_tv.model.payments

import com.google.gson.annotations.SerializedName as c_2

/**
 * isTrusted is a Boolean here, unlike the Int in AddCreditCardBodyModel.
 */
data class CheckOutCardDataModel(
    @c_2("isTrusted") val isTrusted: Boolean?,
    @c_2("phoneNumber") val phoneNumber: String?,
    @c_2("session") val session: Int?,
    @c_2("transactionId") val transactionId: String?,
)
