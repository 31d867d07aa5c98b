/*
 * Gson-mapped JSON body holding a single review id under reviewId.
 */
package uz.i_tv.core.model.pieces

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DeleteReviewRequestBody(
    @SerializedName("reviewId")
    var reviewId: Int
)
