package uz.i_tv.core.model.stories

import androidx.annotation.Keep
import java.io.Serializable
import ui.list.Identifiable as UniqueIdentifiable
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class StoriesListDataModel(
        @field:c_2("files") val files: Files,
        @field:c_2("params") val params: Params,
        @field:c_2("storyId") val storyId: Int,
        @field:c_2("storyTitle") val storyTitle: String
) : UniqueIdentifiable, Serializable {

    // Derived from the story id; not part of equals/hashCode/toString
    override val uniqueId: String get() = storyId.toString()

    /**
     * Must stay Serializable because the enclosing story serializes it.
     */
    @Keep
    data class Files(
            @field:c_2("imageUrl") val imageUrl: String
    ) : Serializable

    /**
     * isRead is a var; changing it alters the story's equals and hashCode, which breaks hash sets
     * or maps already holding it.
     */
    @Keep
    data class Params(
            @field:c_2("isRead") var isRead: Boolean
    ) : Serializable
}
