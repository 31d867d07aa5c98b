package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Both fields are non-null with no default, so callers must supply the card id and provider.
 */
data class DeleteCardBodyModel(

    @JsonFieldName("itvCardId")
    val itvCardId: Int,

    @JsonFieldName("cardProvider")
    val cardProvider: String,


)
