/*
 * Holds one review as parsed by Gson, with every field nullable, and gives the Identifiable
 * interface a string id taken from reviewId.
 */
package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName

@Keep
data class ReviewDataModel(
    @SerializedName("createdAt") var createdAt: String?,
    @SerializedName("reviewComment") var reviewComment: String?,
    @SerializedName("reviewId") var reviewId: Int?,
    @SerializedName("reviewRate") var reviewRate: Float?,
    @SerializedName("updatedAt") var updatedAt: String?,
    @SerializedName("user") var user: User?
) : Identifiable {

    /**
     * A null reviewId becomes the text "null", so every review lacking an id shares the same
     * uniqueId.
     */
    override val uniqueId get() = reviewId.toString()

    @Keep
    data class User(
        @SerializedName("email") var email: String?,
        @SerializedName("userId") var userId: Int?,
    )
}
