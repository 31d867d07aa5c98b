package uz.i_tv.core_tv.model.pieces

import androidx.annotation.Keep
import ui.list.Identifiable
import com.google.gson.annotations.SerializedName as JsonFieldName

@Keep
data class ReviewDataModel(
    @JsonFieldName("createdAt") var createdAt: String?,
    @JsonFieldName("reviewComment") var reviewComment: String?,
    @JsonFieldName("reviewId") var reviewId: Int?,
    @JsonFieldName("reviewRate") var reviewRate: Float?,
    @JsonFieldName("updatedAt") var updatedAt: String?,
    @JsonFieldName("user") var user: User?
) : Identifiable {

    /**
     * A null reviewId gives the string "null", so every review without an id shares that same
     * unique id.
     */
    override val uniqueId get() = reviewId.toString()

    @Keep
    data class User(
        @JsonFieldName("email") var email: String?,
        @JsonFieldName("userId") var userId: Int?,
    )
}
