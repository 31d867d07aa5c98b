/*
 * Gson model that reads the conditions and cinema keys into nullable, read-only properties.
 */
package uz.i_tv.core_old.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class GetOnlineMovieFileData(
    @SerializedName("conditions")
    val conditions: ArrayList<Condition>?,
    @SerializedName("cinema")
    val cinema: Movie?
)
