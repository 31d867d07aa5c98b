/*
 * Gson request payload for a review on a movie, where all three fields are non-null.
 */
package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ReviewRequestBody(
    @SerializedName("movieId") var movieId: Int,
    @SerializedName("rate") var rate: Float,
    @SerializedName("comment") var comment: String
)
