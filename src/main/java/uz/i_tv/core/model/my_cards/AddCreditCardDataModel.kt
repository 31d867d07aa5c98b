package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both fields default to null, so an instance can be built with no arguments.
 */
data class AddCreditCardDataModel(
    @c_2("phoneNumber") val phoneNumber: String? = null,
    @c_2("session") val session: Long? = null,
)
