/*
 * Holds a single redirectUrl string that Gson reads and that is declared non-null.
 */
package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName

data class GlobalCardDataModel(
    @SerializedName("redirectUrl")
    val redirectUrl: String
)
