/*
 * Gson body pairing a file and movie id with a count of seconds as a Long.
 */
package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName

data class SetLastPositionDataModel(
    @SerializedName("fileId")
    var fileId: Int,
    @SerializedName("movieId")
    var movieId: Int,
    @SerializedName("seconds")
    var seconds: Long
)
