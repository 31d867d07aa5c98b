/*
 * Holds one nullable status flag that Gson reads from the key "status".
 */
package uz.i_tv.core.model.my_cards

import com.google.gson.annotations.SerializedName

data class DeleteCardDataModel(

    @SerializedName("status")
    val status: Boolean? = null

)
