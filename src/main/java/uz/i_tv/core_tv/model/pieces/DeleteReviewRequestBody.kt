/*
 * Gson-mapped request body carrying the id of a review to delete.
 */
package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteReviewRequestBody(
    @SerializedName("reviewId")
    var reviewId: Int,
)
