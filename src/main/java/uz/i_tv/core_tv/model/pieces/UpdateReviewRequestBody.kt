package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike ReviewRequestBody, this also requires reviewId, and no field may be null.
 */
@Keep
data class UpdateReviewRequestBody(
    @JsonFieldName("movieId") var movieId: Int,
    @JsonFieldName("reviewId") var reviewId: Int,
    @JsonFieldName("rate") var rate: Float,
    @JsonFieldName("comment") var comment: String
)
