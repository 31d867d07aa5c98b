package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike the card models, redirectUrl is non-null with no default.
 */
data class GlobalCardDataModel(
    @JsonFieldName("redirectUrl")
    val redirectUrl: String
)
