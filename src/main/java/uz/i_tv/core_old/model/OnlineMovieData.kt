/*
 * Gson wrapper holding one movie under the "cinema" key; @Keep stops shrinking tools from removing
 * or renaming it.
 */
package uz.i_tv.core_old.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class OnlineMovieData {
    @SerializedName("cinema") val movie: Movie? = null
}
