package uz.i_tv.core.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Sends a playback position in whole seconds; none of the fields has a default.
 */
data class SetLastPositionDataModel(
    @JsonFieldName("fileId")
    var fileId: Int,
    @JsonFieldName("movieId")
    var movieId: Int,
    @JsonFieldName("seconds")
    var seconds: Long
)
