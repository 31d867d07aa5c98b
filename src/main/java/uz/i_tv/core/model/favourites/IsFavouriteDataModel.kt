/*
 * Gson model wrapping one mutable favoriteStatus flag read from that JSON key.
 */
package uz.i_tv.core.model.favourites

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IsFavouriteDataModel(
    @SerializedName("favoriteStatus")
    var favoriteStatus: Boolean
)
