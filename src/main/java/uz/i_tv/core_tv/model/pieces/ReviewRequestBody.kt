package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All fields are non-null: movieId, rate and comment must be supplied.
 */
@Keep
data class ReviewRequestBody(
    @JsonFieldName("movieId") var movieId: Int,
    @JsonFieldName("rate") var rate: Float,
    @JsonFieldName("comment") var comment: String
)
