/*
 * Gson model pairing a module id with a content id, both mutable non-null Ints.
 */
package uz.i_tv.core.model.favourites

import com.google.gson.annotations.SerializedName

data class ChangeFavoriteStatusDataModule(
    @SerializedName("moduleId")
    var moduleId: Int,
    @SerializedName("contentId")
    var contentId: Int
)
