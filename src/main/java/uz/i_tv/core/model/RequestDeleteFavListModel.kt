/*
 * Gson request body carrying only a module id, which defaults to 2.
 */
package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName

data class RequestDeleteFavListModel(
    @SerializedName("moduleId")
    var moduleId: Int = 2,
)
