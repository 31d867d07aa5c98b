/*
 * Response to adding a card; every field is nullable, and session is a Long here.
 */
package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName

data class AddCreditCardDataModel(
    @SerializedName("phoneNumber") val phoneNumber: String? = null,
    @SerializedName("session") val session: Long? = null,
)
