/*
 * Carries the card id and provider that together identify one card.
 */
package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName

data class DeleteCardBodyModel(

    @SerializedName("itvCardId")
    val itvCardId: Int,

    @SerializedName("cardProvider")
    val cardProvider: String,


)
