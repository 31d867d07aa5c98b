package uz.i_tv.core_tv.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** Body of the favourite add/delete calls: the content (here a channel) within its module. */
@Keep
data class FavouriteRequest(
    @SerializedName("moduleId") val moduleId: Int,
    @SerializedName("contentId") val contentId: Int,
)
