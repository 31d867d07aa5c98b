package uz.i_tv.core_tv.model.stories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as JsonFieldName
import ui.list.Identifiable
import java.io.Serializable

@Keep
data class StoriesListDataModel(
    @JsonFieldName("files")
    val files: Files,
    @JsonFieldName("params")
    val params: Params,
    @JsonFieldName("storyId")
    val storyId: Int,
    @JsonFieldName("storyTitle")
    val storyTitle: String
): Identifiable, Serializable {
    @Keep
    data class Files(
        @JsonFieldName("imageUrl")
        val imageUrl: String
    ): Serializable

    /**
     * isRead is a var, so flipping it changes equals and hashCode of Params and the enclosing
     * story.
     */
    @Keep
    data class Params(
        @JsonFieldName("isRead")
        var isRead: Boolean
    ): Serializable

    /**
     * Fixed from storyId at construction; isRead changes never alter it.
     */
    override val uniqueId: String get() = storyId.toString()
}
