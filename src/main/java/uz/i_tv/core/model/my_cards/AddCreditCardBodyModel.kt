package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName as c_2

/**
 * isTrusted is an Int here, while the response models hold it as a Boolean.
 */
data class AddCreditCardBodyModel(
    @c_2("cardNumber") val cardNumber: String,
    @c_2("expireDate") val expireDate: String,
    @c_2("isTrusted") val isTrusted: Int,
)
