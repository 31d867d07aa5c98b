/*
 * Same payload as ReviewRequestBody plus the reviewId of the targeted review, with every field
 * non-null.
 */
package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UpdateReviewRequestBody(
    @SerializedName("movieId") var movieId: Int,
    @SerializedName("reviewId") var reviewId: Int,
    @SerializedName("rate") var rate: Float,
    @SerializedName("comment") var comment: String
)
