package uz.i_tv.core.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Body of a review deletion request; it carries only the review's id, which is required.
 */
@Keep
data class DeleteReviewRequestBody(
    @c_2("reviewId")
    var reviewId: Int
)
