/*
 * Reads one non-null favoriteStatus boolean from JSON.
 */
package uz.i_tv.core_tv.model.favourites

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class IsFavouriteDataModel(@SerializedName("favoriteStatus") val favoriteStatus: Boolean)
