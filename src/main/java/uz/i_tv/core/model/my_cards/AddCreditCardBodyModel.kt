/*
 * Gson request body for adding a card; isTrusted is sent as an Int, while the response models read
 * it as a Boolean.
 */
package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName

data class AddCreditCardBodyModel(
    @SerializedName("cardNumber") val cardNumber: String,
    @SerializedName("expireDate") val expireDate: String,
    @SerializedName("isTrusted") val isTrusted: Int,
)
