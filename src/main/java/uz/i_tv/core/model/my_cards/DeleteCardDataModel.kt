package uz.i_tv.core.model.my_cards

import json.JsonFieldName

/**
 * Status is nullable, so an absent flag reads as null, distinct from false.
 */
data class DeleteCardDataModel(

    @JsonFieldName("status")
    val status: Boolean? = null

)
